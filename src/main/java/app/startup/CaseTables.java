package app.startup;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * How often each three-letter sequence occurs in English words: first holds the trigrams whose first letter is
 * a to m, second those whose first letter is n to z (indexes 0-25 are the letters a-z).
 * The counts come from the data file case_tables.txt beside this class: one line per trigram that occurs,
 * "abc count".
 */
public final class CaseTables {
    public static final short[][][] first = new short[13][26][26];
    public static final short[][][] second = new short[13][26][26];

    static {
        InputStream in = CaseTables.class.getResourceAsStream("case_tables.txt");
        if (in == null) {
            throw new IllegalStateException("case_tables.txt is missing from the class path");
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.US_ASCII))) {
            String line;
            while ((line = reader.readLine()) != null) {
                int i = line.charAt(0) - 'a';
                int j = line.charAt(1) - 'a';
                int k = line.charAt(2) - 'a';
                short count = Short.parseShort(line.substring(4));
                if (i < 13) {
                    first[i][j][k] = count;
                } else {
                    second[i - 13][j][k] = count;
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("case_tables.txt cannot be read", e);
        }
    }

    private CaseTables() {
    }
}

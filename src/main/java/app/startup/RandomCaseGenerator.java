/*
 * Picks a letter by index and, on a coin flip from random, returns it as is or uppercased.
 */
package app.startup;

import java.util.ArrayList;
import java.util.Random;

public final class RandomCaseGenerator {
    public Random random;
public ArrayList items;
public static short[][][] tables;
 public static long[] seeds;


    public final char randomLetter(int index) {
        // Index must be 0 to 51, and random must be assigned first; e.g. 3 gives 'd' or 'D', while
        // 30 gives 'E' either way.
        char letter = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".charAt(index);
        if (random.nextBoolean())
            return letter;
        return Character.toUpperCase(letter);
    }
}

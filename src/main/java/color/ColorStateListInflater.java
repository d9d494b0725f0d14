/*
 * Builds an Android ColorStateList from a selector XML resource. createFromXml skips to the first
 * start tag and hands off to parseSelector, which reads each direct item child. From each item it
 * takes a colour, which may be a literal, a colour resource or the default of a nested colour
 * state list. It also reads an optional alpha multiplier, an optional lightness target, and the
 * remaining attributes as state flags. When a lightness is requested, the colour is replaced by
 * one whose L* matches, keeping the hue and as much chroma as a bisection search can find. Items
 * collect in growable arrays that are trimmed to size at the end.
 */
package color;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;
import android.util.Xml;

import java.io.IOException;
import java.lang.reflect.Array;

import org.xmlpull.v1.XmlPullParserException;

import app.instance.DrawableLoader;
import styles.ColorStateAttrs;

public abstract class ColorStateListInflater {
    /**
     * Each thread gets one TypedValue, reused for every colour-resource lookup instead of
     * allocating one per item.
     */
    public static final ThreadLocal typedValueCache;

    static {
        typedValueCache = new ThreadLocal();
    }

    public static ColorStateList createFromXml(Resources resources, XmlResourceParser parser, Resources.Theme theme) throws IOException, XmlPullParserException {
        int type;
        AttributeSet attrs = Xml.asAttributeSet(parser);
        // Event 2 is START_TAG and 1 is END_DOCUMENT; any other event before the root element is
        // skipped.
        do {
            type = parser.next();
        }
        while(type != 2 && type != 1);
        // Reaching the end of the document without finding any element is an error.
        if(type != 2) {
            throw new XmlPullParserException("No start tag found");
        }
        return parseSelector(resources, parser, attrs, theme);
    }

    /**
     * The parser has to be positioned on the root start tag. Entries keep document order, and an
     * empty selector gives a list with zero entries.
     */
    public static ColorStateList parseSelector(Resources resources, XmlResourceParser parser, AttributeSet set, Resources.Theme theme) throws IOException, XmlPullParserException {
        String name = parser.getName();
        if(!name.equals("selector")) {
            throw new XmlPullParserException(parser.getPositionDescription() + ": invalid color state list tag " + name);
        }
        // Items have to sit exactly one level below the selector. Deeper elements are ignored, and
        // an end tag above this depth ends the loop.
        int depth = parser.getDepth() + 1;
        // Both arrays start with room for 20 items and are grown further down when more are
        // needed.
        int[][] stateSpecs = new int[20][];
        int[] aColor = new int[20];
        int colorCount = 0;
        while(true) {
            int type = parser.next();
            if(type == 1) {
                break;
            }
            int depth2 = parser.getDepth();
            // Type 3 is END_TAG; an end tag at a depth below the items' depth is the selector's
            // own closing tag.
            if(depth2 < depth && type == 3) {
                break;
            }
            if(type != 2 || depth2 > depth || !parser.getName().equals("item")) {
                continue;
            }
            // With a theme, attributes resolve against it, so theme references work. Without a
            // theme, only the raw resources are consulted.
            TypedArray attributes = (theme == null ? resources.obtainAttributes(set, ColorStateAttrs.attrs) : theme.obtainStyledAttributes(set, ColorStateAttrs.attrs, 0, 0));
            // A resource id of -1 means the colour attribute holds a literal value, which getColor
            // reads directly.
            int color = attributes.getResourceId(0, -1);
            int color2 = -65281;
            if(color == -1) {
                color = attributes.getColor(0, color2);
            }
            else {
                ThreadLocal cache = typedValueCache;
                TypedValue typedValue = (TypedValue)cache.get();
                if(typedValue == null) {
                    typedValue = new TypedValue();
                    cache.set(typedValue);
                }
                // Resolves the resource, following references, to learn whether it is a plain
                // colour or a file.
                resources.getValue(color, typedValue, true);
                int valueType = typedValue.type;
                // Types 28 to 31 are TypedValue's colour-int range and are read directly. Any
                // other type is parsed as a nested colour state list XML, and its default colour
                // is used.
                if(valueType >= 28 && valueType <= 0x1F) {
                    color = attributes.getColor(0, color2);
                }
                else {
                    // Recursing through createFromXml handles nested selectors. Any failure there
                    // falls back to reading the attribute with getColor.
                    try (XmlResourceParser colorParser = resources.getXml(color)) {
                        color = createFromXml(resources, colorParser, theme).getDefaultColor();
                    }
                    catch(Exception e) {
                        color = attributes.getColor(0, color2);
                    }
                }
            }
            // The alpha multiplier comes from index 1, else from index 3, else it is 1.0, which
            // leaves alpha unchanged.
            float alphaMod = (attributes.hasValue(1) ? attributes.getFloat(1, 1.0f) : (attributes.hasValue(3) ? attributes.getFloat(3, 1.0f) : 1.0f));
            // On API level 31 (0x1F) and above, lightness is read from index 2 when that attribute
            // is present. Otherwise it comes from index 4, where -1 means no target.
            float lStar = (Build.VERSION.SDK_INT < 0x1F || !attributes.hasValue(2) ? attributes.getFloat(4, -1.0f) : attributes.getFloat(2, -1.0f));
            // recycle comes after the last read, because the TypedArray must not be touched once
            // recycled.
            attributes.recycle();
            int attributeCount = set.getAttributeCount();
            int[] aState = new int[attributeCount];
            int stateCount = 0;
            // Each remaining attribute becomes a state entry: its resource id when the value is
            // true, or the negated id when false. For example, a state attribute set to false
            // stores -id and matches only when that state is absent.
            for(int i = 0; i < attributeCount; ++i) {
                int attributeNameResource = set.getAttributeNameResource(i);
                // colour, alpha and lightness attributes are not state flags
                if(attributeNameResource != android.R.attr.color && attributeNameResource != android.R.attr.alpha && attributeNameResource != 2130903093 && attributeNameResource != 2130903694) {
                    int nextCount = stateCount + 1;
                    if(!set.getAttributeBooleanValue(i, false)) {
                        attributeNameResource = -attributeNameResource;
                    }
                    aState[stateCount] = attributeNameResource;
                    stateCount = nextCount;
                }
            }
            // Copies the first stateCount entries, dropping the unused tail left by the skipped
            // attributes.
            int[] action = StateSet.trimStateSet(aState, stateCount);
            // Lightness applies only within 0 to 100, so the default of -1 disables it.
            boolean hasLStar = lStar >= 0.0f && lStar <= 100.0f;
            if(alphaMod != 1.0f || hasLStar) {
                // The new alpha is the original alpha times alphaMod, rounded and clamped to
                // 0..255. For example, alpha 255 with alphaMod 0.5 gives 127.5 + 0.5, which
                // truncates to 128.
                int alpha = DrawableLoader.clamp((int)(Color.alpha(color) * alphaMod + 0.5f), 0, 0xFF);
                if(hasLStar) {
                    CamAppearance cam = CamAppearance.fromInt(color);
                    ViewingEnvironment viewing = ViewingEnvironment.DEFAULT;
                    float chroma = cam.chroma;
                    // Colours with chroma below 1, and targets that round to 0 or 100, skip the
                    // search and take LabMath.argbFromLstar(lStar) directly.
                    if(chroma < 1.0 || Math.round(lStar) <= 0.0 || Math.round(lStar) >= 100.0) {
                        color = LabMath.argbFromLstar(lStar);
                    }
                    else {
                        search: {
                            float hue = cam.hue;
                            // The hue is clamped into 0..360 before building trial colours.
                            if(hue < 0.0f) {
                                hue = 0.0f;
                            }
                            else {
                                hue = Math.min(360.0f, hue);
                            }
                            // Across passes, lowChroma is the highest chroma known to reach the
                            // target and chroma the lowest known to fail. The first pass tries the
                            // original chroma.
                            float trialChroma = chroma;
                            CamAppearance best = null;
                            boolean firstPass = true;
                            float lowChroma = 0.0f;
                            // bisect the chroma, looking for a colour of the requested lightness
                            while(Math.abs(lowChroma - chroma) >= 0.4f) {
                                float bestLStarDiff = 1000.0f;
                                float bestDeltaE = 1000.0f;
                                float lowJ = 0.0f;
                                float highJ = 100.0f;
                                CamAppearance candidate = null;
                                // Bisects J over 0..100 until the interval is under 0.01. Each
                                // midpoint is rendered to ARGB, and its actual L* is compared with
                                // the target.
                                while(Math.abs(lowJ - highJ) > 0.01f) {
                                    float midJ = (highJ - lowJ) / 2.0f + lowJ;
                                    int argb = CamAppearance.fromJch(midJ, trialChroma, hue).toInt(ViewingEnvironment.DEFAULT);
                                    float red = LabMath.linearized(Color.red(argb));
                                    float green = LabMath.linearized(Color.green(argb));
                                    float blue = LabMath.linearized(Color.blue(argb));
                                    float[] row = LabMath.matrix[1];
                                    float partial = red * row[0];
                                    float partial2 = green * row[1] + partial;
                                    // The linearized channels are weighted by LabMath.matrix's
                                    // second row and scaled by 1/100. The CIE L* formula below is
                                    // linear at or below 0.008856 and uses a cube root above it.
                                    // For example, y = 0.18 gives cbrt 0.5646 × 116 − 16 ≈ 49.5.
                                    float y = (blue * row[2] + partial2) / 100.0f;
                                    float actualLStar;
                                    if(y <= 0.008856452f) {
                                        actualLStar = y * 903.2963f;
                                    }
                                    else {
                                        actualLStar = (float)Math.cbrt(y) * 116.0f - 16.0f;
                                    }
                                    float lStarDiff = Math.abs(lStar - actualLStar);
                                    // A render within 0.2 L* of the target is converted back and
                                    // compared with the same J and chroma at the requested hue. It
                                    // is kept as the candidate only if that distance is at most 1,
                                    // so a render whose hue moved is rejected.
                                    if(lStarDiff < 0.2f) {
                                        CamAppearance found = CamAppearance.fromInt(argb);
                                        CamAppearance target = CamAppearance.fromJch(found.j, found.chroma, hue);
                                        float diffA = found.cartA - target.cartA;
                                        float diffB = found.cartB - target.cartB;
                                        float diffC = found.cartC - target.cartC;
                                        // The distance is the Euclidean distance between the
                                        // cartesian components, raised to the power 0.63 and
                                        // multiplied by 1.41.
                                        float deltaE = (float)(Math.pow(Math.sqrt(diffC * diffC + (diffB * diffB + diffA * diffA)), 0.63) * 1.41);
                                        if(deltaE <= 1.0f) {
                                            candidate = found;
                                            bestDeltaE = deltaE;
                                            bestLStarDiff = lStarDiff;
                                        }
                                    }
                                    // Both trackers stay at 1000 until a candidate is accepted, so
                                    // this early exit fires only on an exact match.
                                    if(bestLStarDiff == 0.0f && bestDeltaE == 0.0f) {
                                        break;
                                    }
                                    // Raises the lower bound while the render is too dark and
                                    // lowers the upper bound otherwise, which assumes L* grows
                                    // with J.
                                    if(actualLStar < lStar) {
                                        lowJ = midJ;
                                    }
                                    else {
                                        highJ = midJ;
                                    }
                                }
                                // A match at the original chroma ends the search at once;
                                // otherwise chroma is bisected. For example, with chroma 40 the
                                // next try is 20. If 20 matches, lowChroma becomes 20 and the next
                                // try is 30. If 30 then fails, chroma becomes 30 and the next try
                                // is 25, and so on until the gap is under 0.4.
                                if(firstPass) {
                                    if(candidate != null) {
                                        color = candidate.toInt(viewing);
                                        break search;
                                    }
                                    trialChroma = (chroma - lowChroma) / 2.0f + lowChroma;
                                    firstPass = false;
                                }
                                else {
                                    if(candidate == null) {
                                        chroma = trialChroma;
                                    }
                                    else {
                                        best = candidate;
                                        lowChroma = trialChroma;
                                    }
                                    trialChroma = (chroma - lowChroma) / 2.0f + lowChroma;
                                }
                            }
                            // When no reduced chroma ever matched, the result falls back to the
                            // colour from argbFromLstar.
                            if(best != null) {
                                color = best.toInt(viewing);
                            }
                            else {
                                color = LabMath.argbFromLstar(lStar);
                            }
                        }
                    }
                }
                // Reapplies the computed alpha over the RGB part, because the lightness step may
                // have replaced the whole colour.
                color = alpha << 24 | color & 0xFFFFFF;
            }
            // When full, capacity grows to 8 if at most 4 slots are filled, else to twice the
            // count. Starting from 20, the first growth happens at the 21st item and gives 40.
            int newCount = colorCount + 1;
            if(newCount > aColor.length) {
                int[] grown = new int[colorCount <= 4 ? 8 : colorCount * 2];
                System.arraycopy(aColor, 0, grown, 0, colorCount);
                aColor = grown;
            }
            aColor[colorCount] = color;
            if(newCount > stateSpecs.length) {
                // Array.newInstance with the int[] component type creates an int[][] of the new
                // length.
                int[][] grownSpecs = (int[][])Array.newInstance(stateSpecs.getClass().getComponentType(), colorCount <= 4 ? 8 : colorCount * 2);
                System.arraycopy(stateSpecs, 0, grownSpecs, 0, colorCount);
                stateSpecs = grownSpecs;
            }
            stateSpecs[colorCount] = action;
            colorCount = newCount;
        }
        // Trims both arrays to exactly colorCount entries. ColorStateList uses the first entry
        // whose state set matches, so item order decides precedence.
        int[] aColor1 = new int[colorCount];
        int[][] stateSets = new int[colorCount][];
        System.arraycopy(aColor, 0, aColor1, 0, colorCount);
        System.arraycopy(stateSpecs, 0, stateSets, 0, colorCount);
        return new ColorStateList(stateSets, aColor1);
    }
}

// Stand-in for AndroidX Navigation's NavInflater: reads a navigation graph from an XML resource
// (kept under res/xml here): <navigation android:id app:startDestination> holding <fragment> and <dialog>
// destinations (android:id, android:name, android:label) and <action> elements (android:id,
// app:destination, app:popUpTo, app:popUpToInclusive, app:launchSingleTop), global when directly in the graph.
package androidx.navigation;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

public final class NavInflater {
    private final Context context;

    public NavInflater(Context context) {
        this.context = context;
    }

    public NavGraph inflate(int graphResId) {
        Resources res = context.getResources();
        XmlResourceParser parser = res.getXml(graphResId);
        try {
            NavGraph graph = null;
            NavDestination current = null;
            int type;
            while ((type = parser.next()) != XmlPullParser.END_DOCUMENT) {
                if (type == XmlPullParser.END_TAG) {
                    if ("fragment".equals(parser.getName()) || "dialog".equals(parser.getName())) {
                        current = null;
                    }
                    continue;
                }
                if (type != XmlPullParser.START_TAG) {
                    continue;
                }
                String tag = parser.getName();
                // Unlike AndroidX's NavInflater, which builds nested graphs and throws on a tag it
                // has no navigator for, this stub makes each <navigation> a new top-level graph
                // and skips other tags such as <argument>, <deepLink> and <include>.
                if ("navigation".equals(tag)) {
                    graph = new NavGraph(resourceAttr(parser, "id"));
                    graph.setStartDestinationId(resourceAttr(parser, "startDestination"));
                } else if ("fragment".equals(tag) || "dialog".equals(tag)) {
                    int id = resourceAttr(parser, "id");
                    CharSequence label = textAttr(res, parser, "label");
                    String className = String.valueOf(textAttr(res, parser, "name"));
                    current = "dialog".equals(tag) ? new DialogDestination(id, label, className)
                            : new NavDestination(id, label, className);
                    graph.addDestination(current);
                } else if ("action".equals(tag)) {
                    NavAction action = new NavAction(resourceAttr(parser, "destination"),
                            new NavOptions(resourceAttr(parser, "popUpTo"), booleanAttr(parser, "popUpToInclusive"),
                                    booleanAttr(parser, "launchSingleTop")));
                    if (current != null) {
                        current.actions.put(resourceAttr(parser, "id"), action);
                    } else {
                        graph.putAction(resourceAttr(parser, "id"), action);
                    }
                }
            }
            return graph;
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read the navigation graph " + res.getResourceName(graphResId), e);
        } finally {
            parser.close();
        }
    }

    private static int indexOf(XmlResourceParser parser, String name) {
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            if (name.equals(parser.getAttributeName(i))) {
                return i;
            }
        }
        return -1;
    }

    static int resourceAttr(XmlResourceParser parser, String name) {
        int i = indexOf(parser, name);
        return i < 0 ? 0 : parser.getAttributeResourceValue(i, 0);
    }

    static boolean booleanAttr(XmlResourceParser parser, String name) {
        int i = indexOf(parser, name);
        return i >= 0 && parser.getAttributeBooleanValue(i, false);
    }

    static CharSequence textAttr(Resources res, XmlResourceParser parser, String name) {
        int i = indexOf(parser, name);
        if (i < 0) {
            return null;
        }
        int resId = parser.getAttributeResourceValue(i, 0);
        return resId != 0 ? res.getText(resId) : parser.getAttributeValue(i);
    }
}

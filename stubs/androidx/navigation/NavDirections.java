// Stand-in for AndroidX Navigation's NavDirections: an action id with its arguments.
package androidx.navigation;

import android.os.Bundle;

public interface NavDirections {
    int getActionId();

    Bundle getArguments();
}

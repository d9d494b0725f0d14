// Stand-in for AndroidX Navigation's ActionOnlyNavDirections: an action id without arguments.
package navigation;

import android.os.Bundle;

import androidx.navigation.NavDirections;

public final class ActionDirection implements NavDirections {
    private final int actionId;

    public ActionDirection(int actionId) {
        this.actionId = actionId;
    }

    @Override
    public int getActionId() {
        return actionId;
    }

    @Override
    public Bundle getArguments() {
        return new Bundle();
    }
}

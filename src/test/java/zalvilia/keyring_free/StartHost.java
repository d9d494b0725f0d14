/*
 * Drives the real app under Robolectric from text commands and writes what it sees to a transcript
 * stream. start builds MainActivity and sets activity and controller, which find, menu, back,
 * dump, shot and open rely on, so start must run before those. After each command that acts on the
 * UI, idle pumps the main looper with real pauses so that work finished on other threads is
 * delivered. find resolves view ids against the top shown dialog before the activity window.
 * autofill builds assist structures by reflection and calls the autofill service directly.
 */
package zalvilia.keyring_free;

import android.app.Activity;
import android.app.Dialog;
import android.app.assist.AssistStructure;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.CancellationSignal;
import android.os.ICancellationSignal;
import android.os.Looper;
import android.service.autofill.Dataset;
import android.service.autofill.FillCallback;
import android.service.autofill.FillContext;
import android.service.autofill.FillRequest;
import android.service.autofill.FillResponse;
import android.service.autofill.IFillCallback;
import android.service.autofill.ISaveCallback;
import android.service.autofill.SaveCallback;
import android.service.autofill.SaveInfo;
import android.service.autofill.SaveRequest;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.autofill.AutofillValue;
import android.view.inputmethod.EditorInfo;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.google.android.material.textfield.TextInputLayout;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import zalvilia.keyring_free.autofill.SimpleAutofillService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of the start: plays the device for the real App and MainActivity under Robolectric and
 * runs one command a line, printing a transcript. It holds no app logic.
 */
public final class StartHost {
    /**
     * Destination of every printed line; the tests read it back and look for "exception".
     */
    private final PrintStream out;
    /**
     * Set by start and null until then.
     */
    public ActivityController<MainActivity> controller;
    public MainActivity activity;

    public StartHost(PrintStream out) {
        this.out = out;
    }

    public Context context() {
        return RuntimeEnvironment.getApplication();
    }

    public File filesDir() {
        return context().getFilesDir();
    }

    /**
     * Blank lines and lines starting with # are skipped. Each remaining line is echoed with "> "
     * and then run. Any Throwable is printed as "exception: ..." with its stack trace, and the
     * next line still runs.
     */
    public void runAll(List<String> lines) throws Exception {
        for (String line : lines) {
            String trimmed = line.trim();
            if (trimmed.isEmpty() || trimmed.startsWith("#")) continue;
            out.println("> " + trimmed);
            try {
                run(trimmed);
            } catch (Throwable e) {
                out.println("exception: " + e);
                e.printStackTrace(out);
            }
        }
    }

    public void run(String line) throws Exception {
        // Splits into at most three parts so the last one keeps its spaces: "type note_input hello
        // world" sets the text "hello world".
        String[] parts = line.split("\\s+", 3);
        String arg = parts.length > 1 ? parts[1] : null;
        switch (parts[0]) {
            // load and save copy only the top-level files between the given directory and the
            // app's files directory.
            case "load": copyDir(new File(arg), filesDir()); break;
            case "save": copyDir(filesDir(), new File(arg)); break;
            case "files": listFiles(); break;
            case "start": start(); break;
            case "dump": dump(); break;
            case "click": find(arg).performClick(); idle(0); break;
            case "type": ((TextView) find(arg)).setText(parts.length > 2 ? parts[2] : ""); idle(0); break;
            // ime sends NEXT only when the third word is "next", or, with no third word, when the
            // id itself is "next"; "ime pw_input" and "ime pw_input done" both send DONE.
            case "ime": ((TextView) find(arg)).onEditorAction("next".equals(parts.length > 2 ? parts[2] : arg)
                    ? EditorInfo.IME_ACTION_NEXT : EditorInfo.IME_ACTION_DONE); idle(0); break;
            case "menu": menu(arg); idle(0); break;
            case "back": activity.onBackPressed(); idle(0); break;
            // "idle 300" advances the clock by 300 ms after the pumping rounds; with no argument,
            // the clock is not advanced.
            case "idle": idle(arg == null ? 0 : Long.parseLong(arg)); break;
            case "toast": out.println("toast: " + ShadowToast.getTextOfLatestToast()); break;
            case "intents": intents(); break;
            case "open": open(); break;
            case "shot": shot(new File(arg)); break;
            case "autofill": autofill(arg, parts.length > 2 ? parts[2] : ""); idle(0); break;
            default: out.println("unknown command: " + parts[0]);
        }
    }

    public void start() {
        controller = Robolectric.buildActivity(MainActivity.class);
        // get() before create keeps a reference to the same instance that the lifecycle calls then
        // drive.
        activity = controller.get();
        // visible attaches the decor view to a window so that views get measured and laid out.
        controller.create().start().resume().visible();
        idle(0);
    }

    /** Lets the main looper, coroutines on other threads and queued work run, advancing the clock by ms. */
    public void idle(long ms) {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // Twenty rounds of looper idle and a 25 ms real sleep, at least about 500 ms in all, give
        // background threads time to post results that the next round then runs.
        for (int round = 0; round < 20; round++) {
            main.idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // Advancing the fake clock runs the delayed tasks due within ms, and the final idle runs
        // whatever those posted; idle(500) runs the twenty rounds, then moves the clock 500 ms.
        if (ms > 0) main.idleFor(Duration.ofMillis(ms));
        main.idle();
    }

    public View find(String idName) {
        // getIdentifier returns 0 for an unknown name, which is reported as an error instead of
        // being searched for.
        int id = context().getResources().getIdentifier(idName, "id", context().getPackageName());
        if (id == 0) throw new IllegalArgumentException("no id named " + idName);
        // The dialog is searched first, so a field shown in a dialog wins over a view with the
        // same id behind it.
        Dialog dialog = topDialog();
        View view = dialog != null && dialog.getWindow() != null ? dialog.getWindow().getDecorView().findViewById(id) : null;
        if (view == null) view = activity.getWindow().getDecorView().findViewById(id);
        if (view == null) throw new IllegalArgumentException("no view shown with id " + idName);
        return view;
    }

    public Dialog topDialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Scans from the newest shown dialog and returns the first one still showing; dialogs no
        // longer showing are passed over.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) return dialogs.get(i);
        }
        return null;
    }

    private void menu(String idName) {
        int id = context().getResources().getIdentifier(idName, "id", context().getPackageName());
        Menu options = activity.optionsMenu;
        // optionsMenu may be null before the menu is created. In that case, or when the menu has
        // no such item, the name is treated as a view id and clicked, and find throws if no such
        // view is shown.
        MenuItem item = options != null ? options.findItem(id) : null;
        if (item != null) {
            options.performIdentifierAction(id, 0);
        } else {
            find(idName).performClick();
        }
    }

    public void dump() {
        out.println("window " + activity.getClass().getSimpleName() + " title=" + activity.getTitle());
        dumpView(activity.getWindow().getDecorView(), 1);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (!dialog.isShowing() || dialog.getWindow() == null) continue;
            out.println("dialog");
            dumpView(dialog.getWindow().getDecorView(), 1);
        }
    }

    private void dumpView(View view, int depth) {
        // Invisible and gone views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // Two spaces of indent per level; the decor view sits at level 1.
        StringBuilder line = new StringBuilder("  ".repeat(depth)).append(view.getClass().getSimpleName());
        // Only positive ids are named; name lookups that throw for unnamed ids are dropped.
        if (view.getId() != View.NO_ID && view.getId() > 0) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // ids without a name are left out
            }
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Text wins over the hint: the hint is printed only when the text is empty.
            if (text.getText() != null && text.getText().length() > 0) line.append(" \"").append(text.getText()).append('"');
            else if (text.getHint() != null) line.append(" hint=\"").append(text.getHint()).append('"');
            if (text.getError() != null) line.append(" [error: ").append(text.getError()).append(']');
        }
        // TextInputLayout holds its error apart from the inner EditText, so that error is printed
        // on the layout's own line.
        if (view instanceof TextInputLayout && ((TextInputLayout) view).getError() != null) {
            line.append(" [error: ").append(((TextInputLayout) view).getError()).append(']');
        }
        if (!view.isEnabled()) line.append(" [disabled]");
        if (view instanceof Checkable && ((Checkable) view).isChecked()) line.append(" [checked]");
        out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) dumpView(group.getChildAt(i), depth + 1);
        }
    }

    private void intents() {
        Intent intent;
        // Each call removes one intent from Robolectric's record, so each started activity is
        // printed once and is then no longer there for open.
        while ((intent = shadowOf((android.app.Application) context()).getNextStartedActivity()) != null) {
            out.println("intent action=" + intent.getAction() + " data=" + intent.getData()
                    + " component=" + (intent.getComponent() == null ? null : intent.getComponent().getClassName()));
        }
    }

    /** Opens the activity that the app started last, lets it run until it finishes, and returns to MainActivity. */
    private void open() throws ClassNotFoundException {
        Intent intent = shadowOf((android.app.Application) context()).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null) {
            out.println("no started activity");
            return;
        }
        // Throws ClassNotFoundException when the component names a class not on the classpath, and
        // asSubclass throws ClassCastException for a class that is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // MainActivity is paused while the other activity runs and is resumed after that activity
        // is torn down.
        controller.pause();
        // setup drives the activity through resume and visible; "(finished)" marks an activity
        // that called finish along the way.
        ActivityController<? extends Activity> opened = Robolectric.buildActivity(type, intent).setup();
        out.println("opened " + type.getSimpleName() + (opened.get().isFinishing() ? " (finished)" : ""));
        opened.pause().stop().destroy();
        controller.resume();
        idle(0);
    }

    private void shot(File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        // Width and height are at least 1 because createBitmap rejects a zero size, which a window
        // that was never laid out has.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = topDialog();
        if (dialog != null && dialog.getWindow() != null) {
            View decor = dialog.getWindow().getDecorView();
            // Centers the dialog over the activity, clamped at 0: a 1080×1920 window and an
            // 800×600 dialog give an offset of 140, 660.
            canvas.translate(Math.max(0, (root.getWidth() - decor.getWidth()) / 2f), Math.max(0, (root.getHeight() - decor.getHeight()) / 2f));
            decor.draw(canvas);
        }
        try (FileOutputStream stream = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        out.println("saved " + file);
    }

    /**
     * Plays the autofill framework: builds the requesting app's view structure from PACKAGE HINT=TEXT..., sends a
     * fill or save request to the real SimpleAutofillService and prints what its callback gets back.
     */
    private void autofill(String mode, String rest) throws Exception {
        // words[0] is the requesting package; the rest are HINT=TEXT fields, with "/" between
        // screens.
        String[] words = rest.trim().split("\\s+");
        String packageName = words[0];
        Map<AutofillId, String> names = new HashMap<>();
        ArrayList<FillContext> contexts = new ArrayList<>();
        // next is the autofill id for the coming screen's root; that screen's fields take the ids
        // after it.
        int next = 1;
        // Each "/" starts the next screen of the login: a fill context of its own, the last one asking now.
        for (String screen : String.join(" ", java.util.Arrays.copyOfRange(words, 1, words.length)).split("/")) {
            // A screen with no fields still becomes a context that holds only its root.
            String[] fields = screen.trim().isEmpty() ? new String[0] : screen.trim().split("\\s+");
            contexts.add(screen(packageName, fields, names, next));
            // Each screen uses one id for its root and one for each field: "pkg username=bob /
            // password" gives ids 1 and 2 to the first screen, then 3 and 4 to the second.
            next += fields.length + 1;
        }
        // A new service is built for each command through Robolectric, so its onCreate runs.
        SimpleAutofillService service = Robolectric.buildService(SimpleAutofillService.class).create().get();
        if ("save".equals(mode)) {
            // SaveCallback has no public constructor, so it is built by reflection around a stub
            // that prints the outcome.
            SaveCallback callback = ReflectionHelpers.callConstructor(SaveCallback.class,
                    ClassParameter.from(ISaveCallback.class, new ISaveCallback.Stub() {
                        @Override public void onSuccess(IntentSender intentSender) { out.println("save: success"); }
                        @Override public void onFailure(CharSequence message) { out.println("save failure: " + message); }
                    }));
            service.onSaveRequest(new SaveRequest(contexts, null, null), callback);
            return;
        }
        // The fill callback is bound to request id 1, matching the FillRequest below, and
        // cancellation signals are ignored.
        FillCallback callback = new FillCallback(new IFillCallback.Stub() {
            @Override public void onCancellable(ICancellationSignal signal) { }
            @Override public void onSuccess(FillResponse response) { printFill(response, names); }
            @Override public void onFailure(int requestId, CharSequence message) { out.println("fill failure: " + message); }
        }, 1);
        service.onFillRequest(new FillRequest(1, contexts, new ArrayList<>(), null, 0, null, null), new CancellationSignal(), callback);
    }

    /**
     * Builds one login screen as a FillContext whose request id is firstId. The root layout takes
     * firstId and each field takes the next id in turn. The focused id is the first field, or the
     * root when there are no fields.
     */
    private static FillContext screen(String packageName, String[] words, Map<AutofillId, String> names, int firstId)
            throws Exception {
        AssistStructure.ViewNodeBuilder root = new AssistStructure.ViewNodeBuilder();
        root.setClassName("android.widget.LinearLayout");
        AutofillId focused = new AutofillId(firstId);
        root.setAutofillId(focused);
        root.setChildCount(words.length);
        for (int i = 0; i < words.length; i++) {
            // Splits at the first "=" only, so "password=a=b" gives hint password and text "a=b";
            // a field without "=" gets empty text.
            String[] field = words[i].split("=", 2);
            String text = field.length > 1 ? field[1] : "";
            AutofillId id = new AutofillId(firstId + i + 1);
            names.put(id, field[0]);
            if (i == 0) focused = id;
            ViewStructure child = root.newChild(i);
            child.setClassName("android.widget.EditText");
            // The resource id entry is the hint plus "_input", so a username field becomes
            // username_input.
            child.setId(firstId + i + 1, packageName, "id", field[0] + "_input");
            child.setAutofillId(id);
            child.setAutofillType(View.AUTOFILL_TYPE_TEXT);
            child.setAutofillHints(new String[] {field[0]});
            // Empty text leaves the field with no text and no autofill value.
            if (!text.isEmpty()) {
                child.setText(text);
                child.setAutofillValue(AutofillValue.forText(text));
            }
        }
        AssistStructure structure = new AssistStructure();
        structure.setActivityComponent(new ComponentName(packageName, packageName + ".LoginActivity"));
        // Unsafe.allocateInstance creates the WindowNode without running a constructor, which
        // leaves its fields at their defaults; only mRoot is then set, to the built view tree.
        Class<?> unsafeType = Class.forName("sun.misc.Unsafe");
        Field theUnsafe = unsafeType.getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        AssistStructure.WindowNode window = (AssistStructure.WindowNode) unsafeType
                .getMethod("allocateInstance", Class.class).invoke(theUnsafe.get(null), AssistStructure.WindowNode.class);
        ReflectionHelpers.setField(window, "mRoot", root.getViewNode());
        // The window is appended to the structure's own window list through reflection.
        ReflectionHelpers.<ArrayList<AssistStructure.WindowNode>>getField(structure, "mWindowNodes").add(window);
        return new FillContext(firstId, structure, focused);
    }

    /**
     * Prints each dataset field under the hint name recorded in names, with its text value and the
     * label shown by its presentation; a null response is printed as such.
     */
    private void printFill(FillResponse response, Map<AutofillId, String> names) {
        if (response == null) {
            out.println("fill: onSuccess(null)");
            return;
        }
        List<Dataset> datasets = response.getDatasets();
        out.println("fill: " + datasets.size() + " dataset(s)");
        for (Dataset dataset : datasets) {
            StringBuilder line = new StringBuilder("  dataset");
            for (int i = 0; i < dataset.getFieldIds().size(); i++) {
                // Inflates the field's presentation with the app context to read the text of its
                // autofill_label view.
                View shown = dataset.getFieldPresentation(i).apply(context(), null);
                line.append(' ').append(names.get(dataset.getFieldIds().get(i))).append("=\"")
                        .append(dataset.getFieldValues().get(i).getTextValue()).append("\" label=\"")
                        .append(((TextView) shown.findViewById(R.id.autofill_label)).getText()).append('"');
            }
            out.println(line);
        }
        SaveInfo saveInfo = response.getSaveInfo();
        if (saveInfo == null) return;
        // The password type is printed by name and any other type as its number, followed by the
        // required ids as hint names: "  save info type=password required=username,password".
        StringBuilder line = new StringBuilder("  save info type=").append(saveInfo.getType() == SaveInfo.SAVE_DATA_TYPE_PASSWORD
                ? "password" : String.valueOf(saveInfo.getType()));
        String separator = " required=";
        for (AutofillId id : saveInfo.getRequiredIds()) {
            line.append(separator).append(names.get(id));
            separator = ",";
        }
        out.println(line);
    }

    private void listFiles() {
        File[] files = filesDir().listFiles();
        // listFiles returns null when the directory does not exist, and then nothing is printed.
        if (files == null) return;
        // Sorted by path so the listing order is stable; each line gives a file's name and its
        // size in bytes.
        java.util.Arrays.sort(files);
        for (File f : files) out.println("file " + f.getName() + " " + f.length());
    }

    /**
     * Copies only regular files at the top level and overwrites files with the same name;
     * subdirectories are skipped, and a missing source copies nothing after the target has been
     * created.
     */
    private static void copyDir(File from, File to) throws IOException {
        to.mkdirs();
        File[] files = from.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.isFile()) Files.copy(f.toPath(), new File(to, f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }
}

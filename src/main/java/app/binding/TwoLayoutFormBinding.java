/*
 * Binds a form of three text fields, two TextInputLayouts and two buttons to a FormViewModel. j()
 * and g() set bits in dirtyFlags. c() takes and clears them, writes the first, second and third
 * LiveData text into the fields, and shows or clears an error on both layouts from validLiveData.
 * Edits go back through three FormFieldTextCallback watchers. The two buttons reach handleClick
 * with id 1 to reset the form, or id 2 to post submit and validate.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.widget.ErrorTextAdapters;
import form.FormViewModel;
import app.callback.ClickHandler;

import zalvilia.keyring_free.R;

import zalvilia.keyring_free.generated.callback.OnClickListener;

public final class TwoLayoutFormBinding extends ThreeFieldFormBinding implements ClickHandler {

  public final OnClickListener resetClickListener;
  public final OnClickListener submitClickListener;
  public final Button firstButton;
  public final TextInputLayout firstLayout;
  public final FormFieldTextCallback firstFieldCallback = new FormFieldTextCallback(this, 0);

  /**
   * Bits: 0x1 valid, 0x2 second, 0x4 first and 0x8 third LiveData changed, 0x20 full rebind. The
   * constructor's g() replaces the -1 start value with 0x20.
   */
  public long dirtyFlags = -1L;

  public final Button secondButton;
  public final TextInputLayout secondLayout;
  public final FormFieldTextCallback secondFieldCallback = new FormFieldTextCallback(this, 1);

  public final FormFieldTextCallback thirdFieldCallback = new FormFieldTextCallback(this, 2);

  public TwoLayoutFormBinding(final View view) {
    // mapBindings fills 8 view slots with no included layouts.
    this(view, ViewDataBinding.mapBindings(view, 8, null, null));
  }

  private TwoLayoutFormBinding(final View view, final Object[] layout) {
    // The text fields are not in slot order: slot 3 is firstTextField, slot 1 secondTextField and
    // slot 5 thirdTextField. Their layouts sit in slots 2 and 4.
    super(null, view, (TextInputEditText)layout[3], (TextInputEditText)layout[1], (TextInputEditText)layout[5]);
    ((LinearLayout)layout[0]).setTag((Object)null);
    (this.firstLayout = (TextInputLayout)layout[2]).setTag((Object)null);
    (this.secondLayout = (TextInputLayout)layout[4]).setTag((Object)null);
    (this.firstButton = (Button)layout[6]).setTag((Object)null);
    (this.secondButton = (Button)layout[7]).setTag((Object)null);
    this.firstTextField.setTag((Object)null);
    this.secondTextField.setTag((Object)null);
    this.thirdTextField.setTag((Object)null);
    view.setTag(R.id.dataBinding, (Object)this);
    // c() attaches resetClickListener (id 1) to firstButton and submitClickListener (id 2) to
    // secondButton.
    this.resetClickListener = new OnClickListener(1, 1, this);
    this.submitClickListener = new OnClickListener(2, 1, this);
    this.g();
  }

  @Override
  public final void handleClick(final View view, final int id) {
    if (id == 1) {
      final FormViewModel formViewModel = this.formViewModel;
      if (formViewModel != null) {
        formViewModel.reset();
      }
    }
    else if (id == 2) {
      final FormViewModel formViewModel = this.formViewModel;
      if (formViewModel != null) {
        formViewModel.submitLiveData.postValue(Boolean.TRUE);
        formViewModel.validate();
      }
    }
  }

  @Override
  public final void c() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    final FormViewModel formViewModel = this.formViewModel;
    boolean showError = false;
    String secondError;
    String firstValue;
    String thirdValue;
    String secondValue;
    String firstError;
    if ((dirtyFlags & 0x3FL) != 0L) {
      final long errorFlags = dirtyFlags & 0x31L;
      if (errorFlags != 0L) {
        LiveData validData;
        if (formViewModel != null) {
          validData = formViewModel.validLiveData;
        }
        else {
          validData = null;
        }
        o(0, validData);
        // A missing view model, LiveData or value counts as false, so no error is shown.
        showError = ViewDataBinding.safeUnbox((validData != null) ? ((Boolean)validData.getValue()) : null);
        if (errorFlags != 0L) {
          // These bits change only the local snapshot and are not tested again below.
          dirtyFlags |= showError ? 640L : 320L;
        }
        // Each layout reads the string from its own resources, and both get the same message.
        secondError = showError ? this.secondLayout.getResources().getString(R.string.error_keys_differ) : "";
        if (showError) {
          firstError = this.firstLayout.getResources().getString(R.string.error_keys_differ);
        }
        else {
          firstError = "";
        }
      }
      else {
        firstError = null;
        secondError = null;
      }
      if ((dirtyFlags & 0x32L) != 0L) {
        LiveData secondData;
        if (formViewModel != null) {
          secondData = formViewModel.secondLiveData;
        }
        else {
          secondData = null;
        }
        // Ids 0 to 3 passed to o match the field ids that j maps to bits 0x1, 0x2, 0x4 and 0x8.
        o(1, secondData);
        if (secondData != null) {
          secondValue = (String)secondData.getValue();
        }
        else {
          secondValue = null;
        }
      }
      else {
        secondValue = null;
      }
      if ((dirtyFlags & 0x34L) != 0L) {
        LiveData firstData;
        if (formViewModel != null) {
          firstData = formViewModel.firstLiveData;
        }
        else {
          firstData = null;
        }
        o(2, firstData);
        if (firstData != null) {
          firstValue = (String)firstData.getValue();
        }
        else {
          firstValue = null;
        }
      }
      else {
        firstValue = null;
      }
      if ((dirtyFlags & 0x38L) != 0L) {
        LiveData thirdData;
        if (formViewModel != null) {
          thirdData = formViewModel.thirdLiveData;
        }
        else {
          thirdData = null;
        }
        o(3, thirdData);
        if (thirdData != null) {
          thirdValue = (String)thirdData.getValue();
        }
        else {
          thirdValue = null;
        }
      }
      else {
        thirdValue = null;
      }
    }
    else {
      secondValue = null;
      thirdValue = null;
      secondError = null;
      firstError = null;
      firstValue = null;
    }
    // Both layouts always receive the same error text state and the same enabled flag.
    if ((dirtyFlags & 0x31L) != 0x0L) {
      ErrorTextAdapters.setErrorText(this.firstLayout, firstError);
      this.firstLayout.setErrorEnabled(showError);
      ErrorTextAdapters.setErrorText(this.secondLayout, secondError);
      this.secondLayout.setErrorEnabled(showError);
    }
    // Listeners and text watchers are attached only on the full rebind.
    if ((dirtyFlags & 0x20L) != 0x0L) {
      this.firstButton.setOnClickListener(this.resetClickListener);
      this.secondButton.setOnClickListener(this.submitClickListener);
      TextViewBindingAdapter.setTextWatcher(this.firstTextField, this.firstFieldCallback);
      TextViewBindingAdapter.setTextWatcher(this.secondTextField, this.secondFieldCallback);
      TextViewBindingAdapter.setTextWatcher(this.thirdTextField, this.thirdFieldCallback);
    }
    // firstLiveData uses bit 0x4 and secondLiveData bit 0x2, matching the ids passed to o above.
    if ((dirtyFlags & 0x34L) != 0x0L) {
      TextViewBindingAdapter.setText(this.firstTextField, firstValue);
    }
    if ((dirtyFlags & 0x32L) != 0x0L) {
      TextViewBindingAdapter.setText(this.secondTextField, secondValue);
    }
    if ((dirtyFlags & 0x38L) != 0x0L) {
      TextViewBindingAdapter.setText(this.thirdTextField, thirdValue);
    }
  }

  @Override
  public final boolean f() {
    synchronized (this) {
      return this.dirtyFlags != 0L;
    }
  }

  @Override
  public final void g() {
    synchronized (this) {
      this.dirtyFlags = 32L;
    }
    this.l();
  }

  @Override
  public final boolean j(final int fieldId, final int fieldChange, final Object o) {
    if (fieldId != 0) {
      boolean changed = true;
      if (fieldId != 1) {
        if (fieldId != 2) {
          if (fieldId != 3) {
            return false;
          }
          final MutableLiveData liveData = (MutableLiveData) o;
          if (fieldChange == 0) {
            synchronized (this) {
              this.dirtyFlags |= 0x8L;
            }
          }
          else {
            changed = false;
          }
          return changed;
        }
        final MutableLiveData liveData = (MutableLiveData) o;
        return this.onChangeTextFlagFour(fieldChange);
      }
      final MutableLiveData liveData = (MutableLiveData) o;
      return this.onChangeTextFlagTwo(fieldChange);
    }
    final MediatorLiveData validData = (MediatorLiveData) o;
    return this.onChangeTextFlagOne(fieldChange);
  }

  /**
   * Marks validLiveData as changed (bit 0x1) only for fieldChange 0.
   */
  public final boolean onChangeTextFlagOne(final int n) {
    if (n == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }

  /**
   * Marks firstLiveData as changed (bit 0x4) only for fieldChange 0.
   */
  public final boolean onChangeTextFlagFour(final int n) {
    if (n == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x4L;
        return true;
      }
    }
    return false;
  }

  /**
   * Marks secondLiveData as changed (bit 0x2) only for fieldChange 0.
   */
  public final boolean onChangeTextFlagTwo(final int n) {
    if (n == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x2L;
        return true;
      }
    }
    return false;
  }
}

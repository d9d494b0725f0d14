/*
 * Binds the key list screen to an EditItemViewModel: six of its LiveData values are handed to o()
 * with slot numbers 0 to 5, the same numbers j() switches on, and clicks on the fab and three sort
 * buttons come back through onClick. j() turns a slot into a dirty bit; c() takes and clears the
 * flags under the lock, reads only the LiveData whose bits are set, and updates the adapter, sort
 * icons and subtitle. g() sets 0x80, which lies in every mask c() tests.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.callback.ClickHandler;

import zalvilia.keyring_free.R;
import zalvilia.keyring_free.datasources.DomainKey;

import java.util.ArrayList;

import app.startup.DomainListViewModel;

import app.ui.DomainKeyAdapter;
import app.ui.EditItemViewModel;

import widgets.ButtonBindings;

import zalvilia.keyring_free.generated.callback.OnClickListener;

public final class KeyListBindingImpl extends AbstractKeyListBinding implements ClickHandler {

  public static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    // Only includeContent is found by id, into slot 7; slots 0 to 6 are cast by index in the
    // constructor, so mapBindings is asked for 8 slots.
    viewIdMap.put(R.id.includeContent, 7);
  }

  // views
  public final AppCompatImageButton domainSortButton;
  public final AppCompatImageButton keySortButton;
  public final AppCompatImageButton loginSortButton;
  public final TextView subtitleText;

  // ACTION LISTENERS
  public final OnClickListener fabClick;
  public final OnClickListener loginSort;

  public final OnClickListener domainSort;

  public final OnClickListener keySort;

  // bits 0x01-0x20 mark changed view model fields, 0x80 requests a full rebind
  public long dirtyFlags = -1L;

  public KeyListBindingImpl(View root) {
    this(root, mapBindings(root, 8, null, viewIdMap));
  }

  private KeyListBindingImpl(View root, Object[] binds) {
    // binds[4] becomes listResults and binds[6] newKeyFab; if those views are of other types the
    // casts throw.
    super(null, root, (RecyclerView) binds[4], (FloatingActionButton) binds[6]);

    final LinearLayout includeContent = (LinearLayout) binds[7];

    // assign root view
    root.setTag(R.id.dataBinding, this);

    // assign views
    listResults.setTag(null);
    newKeyFab.setTag(null);

    final CoordinatorLayout container = (CoordinatorLayout) binds[0];
    container.setTag(null);

    domainSortButton = (AppCompatImageButton) binds[1];
    domainSortButton.setTag(null);
    loginSortButton = (AppCompatImageButton) binds[2];
    loginSortButton.setTag(null);
    keySortButton = (AppCompatImageButton) binds[3];
    keySortButton.setTag(null);
    subtitleText = (TextView) binds[5];
    subtitleText.setTag(null);

    // Each listener's first argument is the number onClick switches on for that action: 4 for the
    // fab, 2 login, 1 domain, 3 key.
    fabClick = new OnClickListener(4, 1, this);
    loginSort = new OnClickListener(2, 1, this);
    domainSort = new OnClickListener(1, 1, this);
    keySort = new OnClickListener(3, 1, this);

    // Replacing the -1 start value with 0x80 still makes every group in c() run on the first pass,
    // which reads all six LiveData and attaches the click listeners.
    g();
  }

  @Override
  public final void c() {
    long dirtyFlags;
    synchronized (this) {
      // Copying and clearing in one locked step means a j() call during this pass sets bits for
      // the next pass instead of being wiped.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    EditItemViewModel vm = viewModel;
    int vmDomainCountState;
    int keyStateSort;
    int loginStageSort;
    DomainKeyAdapter adapter;
    boolean isEmpty;

    // With none of bits 0x01 to 0x80 set, no LiveData is read and every derived value falls back
    // to 0, null or false.
    if ((dirtyFlags & 0xffL) != 0L) {
      // Mask 0xc1 is the key-sort bit 0x01 plus 0x40 and 0x80; a null vm, LiveData or value all
      // give state 0.
      if ((dirtyFlags & 0xc1L) != 0L) {
        LiveData keyLive = vm != null ? vm.keyLiveData : null;
        o(0, keyLive);
        Integer keyState = keyLive != null ? (Integer) keyLive.getValue() : null;
        keyStateSort = keyState != null ? keyState : 0;
      } else {
        keyStateSort = 0;
      }
      if ((dirtyFlags & 0xc2L) != 0L) {
        LiveData loginLive = vm != null ? vm.loginLiveData : null;
        o(1, loginLive);
        Integer loginState = loginLive != null ? (Integer) loginLive.getValue() : null;
        loginStageSort = loginState != null ? loginState : 0;
      } else {
        loginStageSort = 0;
      }
      if ((dirtyFlags & 0xc4L) != 0L) {
        final LiveData domainAdapterDisplay = vm != null ? vm.keyDetails : null;
        o(2, domainAdapterDisplay);
        adapter = domainAdapterDisplay != null ? (DomainKeyAdapter) domainAdapterDisplay.getValue() : null;
      } else {
        adapter = null;
      }
      // Mask 0xd8 also holds 0x10, the savedKeyText bit from slot 4, so a change to that list
      // re-runs this block, which decides whether savedKeyText is read at all.
      if ((dirtyFlags & 0xd8L) != 0L) {
        final LiveData displayContent = vm != null ? vm.savedDomain : null;
        o(3, displayContent);
        ArrayList<DomainKey> savedList = displayContent != null ? (ArrayList<DomainKey>) displayContent.getValue() : null;
        isEmpty = savedList == null || savedList.size() == 0;

        // 0x100 and 0x200 are set only on the local copy; 0x100 gates the savedKeyText read below.
        if (isEmpty) {
          dirtyFlags = dirtyFlags | 0x200L;
        } else {
          dirtyFlags = dirtyFlags | 0x100L;
        }
      } else {
        isEmpty = false;
      }
      if ((dirtyFlags & 0xe0L) != 0L) {
        final LiveData domainSort = vm != null ? vm.domainLiveData : null;
        o(5, domainSort);
        Integer domainState = domainSort != null ? (Integer) domainSort.getValue() : null;
        vmDomainCountState = domainState != null ? domainState : 0;
      } else {
        vmDomainCountState = 0;
      }
    } else {
      keyStateSort = 0;
      loginStageSort = 0;
      adapter = null;
      vmDomainCountState = 0;
      isEmpty = false;
    }
    String empty2;
    // savedKeyText is read and handed to o() as slot 4 only when the saved domain list is
    // non-empty, because with an empty list the login message is shown whatever the keys hold.
    if ((dirtyFlags & 0x100L) != 0L) {
      LiveData keyText = vm != null ? vm.savedKeyText : null;
      o(4, keyText);
      ArrayList<DomainKey> keyList = keyText != null ? (ArrayList<DomainKey>) keyText.getValue() : null;
      final boolean noKeys = keyList == null || keyList.size() == 0;
      if (noKeys) {
        dirtyFlags = dirtyFlags | 0x800L;
      } else {
        dirtyFlags = dirtyFlags | 0x400L;
      }
      if (noKeys) {
        empty2 = subtitleText.getResources().getString(R.string.empty_key_info);
      } else {
        empty2 = null;
      }
    } else {
      empty2 = null;
    }
    String empty;
    // For example, 3 saved entries and an empty savedKeyText give empty_key_info; a null or empty
    // saved list gives empty_login_info; both non-empty give null, clearing the subtitle.
    if ((dirtyFlags & 0xd8L) != 0L) {
      if (isEmpty) {
        empty = subtitleText.getResources().getString(R.string.empty_login_info);
      } else {
        empty = empty2;
      }
    } else {
      empty = null;
    }
    if ((dirtyFlags & 0xc4L) != 0L) {
      // A null adapter value leaves the list's current adapter in place.
      if (adapter != null) {
        listResults.setAdapter(adapter);
      }
    }

    // Listeners are set only on a 0x80 pass, so a j() notification, which sets bits 0x01 to 0x20,
    // never sets them again.
    if ((dirtyFlags & 0x80L) != 0L) {
      newKeyFab.setOnClickListener(fabClick);
      domainSortButton.setOnClickListener(domainSort);
      loginSortButton.setOnClickListener(loginSort);
      keySortButton.setOnClickListener(keySort);
    }
    if ((dirtyFlags & 0xe0L) != 0L) {
      // Each sort icon sits behind its own mask, so a change to one sort state redraws only that
      // button; a missing value passes state 0.
      ButtonBindings.setStateIcon(domainSortButton, vmDomainCountState);
    }

    if ((dirtyFlags & 0xc2L) != 0L) {
      ButtonBindings.setStateIcon(loginSortButton, loginStageSort);
    }
    if ((dirtyFlags & 0xc1L) != 0L) {
      ButtonBindings.setStateIcon(keySortButton, keyStateSort);
    }
    if ((dirtyFlags & 0xd8L) != 0L) {
      TextViewBindingAdapter.setText(subtitleText, empty);
    }
  }

  /**
   * True while any bit is set; only c() clears them.
   */
  @Override
  public final boolean f() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void g() {
    synchronized (this) {
      dirtyFlags = 0x80L;
    }
    l();
  }

  /**
   * Values 1 to 3 cycle a sort held in DomainListViewModel's static state, not in vm, which only
   * has to be non-null; value 4 starts a new key.
   */
  @Override
  public final void onClick(View view, final int value) {
    EditItemViewModel vm = viewModel;
    String newSort = "NONE";
    switch (value) {
      case 1: {
        if (vm != null) {
          final DomainListViewModel global = DomainListViewModel.instance;
          // Until passwordsChecked is true a sort click only sets loading to true and saves
          // nothing.
          if (!DomainListViewModel.passwordsChecked) {
            DomainListViewModel.loading.setValue(true);
          } else {
            Integer domainState = (Integer) DomainListViewModel.domainCountState.getValue();
            // Trace: state 1 gives DOMAIN_DESC, state 2 keeps NONE, and null or any other value
            // such as 0 gives DOMAIN_ASC; the string goes to saveDomainKey.
            if (domainState != null && domainState.intValue() == 1) {
              newSort = "DOMAIN_DESC";
            } else if (domainState == null || domainState.intValue() != 2) {
              newSort = "DOMAIN_ASC";
            }
            DomainListViewModel.saveDomainKey(newSort);
          }
        }
        break;
      }
      case 2: {
        if (vm != null) {
          final DomainListViewModel global = DomainListViewModel.instance;
          if (!DomainListViewModel.passwordsChecked) {
            DomainListViewModel.loading.setValue(true);
          } else {
            Integer currentState = (Integer) DomainListViewModel.titleState.getValue();
            // Same three-way choice from titleState: LOGIN_DESC, NONE or LOGIN_ASC.
            if (currentState != null && currentState.intValue() == 1) {
              newSort = "LOGIN_DESC";
            } else if (currentState == null || currentState.intValue() != 2) {
              newSort = "LOGIN_ASC";
            }
            DomainListViewModel.saveDomainKey(newSort);
          }
        }
        break;
      }
      case 3: {
        if (vm != null) {
          final DomainListViewModel global = DomainListViewModel.instance;
          if (!DomainListViewModel.passwordsChecked) {
            DomainListViewModel.loading.setValue(true);
          } else {
            // Same choice from subtitleState: KEY_DESC, NONE or KEY_ASC.
            Integer currentState = (Integer) DomainListViewModel.subtitleState.getValue();
            if (currentState != null && currentState.intValue() == 1) {
              newSort = "KEY_DESC";
            } else if (currentState == null || currentState.intValue() != 2) {
              newSort = "KEY_ASC";
            }
            DomainListViewModel.saveDomainKey(newSort);
          }
        }
        break;
      }
      case 4: {
        if (vm != null) {
          // A blank DomainKey becomes the selected key and deleteEnabled turns true.
          final DomainKey delete = new DomainKey();
          vm.selectedKey.setValue(delete);
          vm.deleteEnabled.setValue(true);
        }
        break;
      }
    }
  }

  /**
   * Only fieldId 0 sets the bit and returns true; any other fieldId changes nothing and returns
   * false. The other handlers below and case 5 of j() keep the same rule.
   */
  public final boolean onKeySortChanged(int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    return true;
  }

  public final boolean onLoginSortChanged(int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    return true;
  }

  public final boolean onAdapterChanged(int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      dirtyFlags |= 0x4L;
    }
    return true;
  }

  public final boolean onDomainListChanged(int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      dirtyFlags |= 0x8L;
    }
    return true;
  }

  public final boolean onFabListChanged(int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      dirtyFlags |= 0x10L;
    }
    return true;
  }

  /**
   * Maps a notified slot to its dirty bit: 0 key sort 0x01, 1 login sort 0x02, 2 adapter 0x04, 3
   * saved domains 0x08, 4 savedKeyText 0x10 and 5 domain sort 0x20; an unknown slot returns false.
   */
  @Override
  public final boolean j(int localFieldId, int fieldId, Object object) {
    switch (localFieldId) {
      case 0: {
        LiveData liveData = (LiveData) object;
        return onKeySortChanged(fieldId);
      }
      case 1: {
        LiveData liveData = (LiveData) object;
        return onLoginSortChanged(fieldId);
      }
      case 2: {
        MutableLiveData liveData = (MutableLiveData) object;
        return onAdapterChanged(fieldId);
      }
      case 3: {
        LiveData liveData = (LiveData) object;
        return onDomainListChanged(fieldId);
      }
      case 4: {
        MediatorLiveData liveData = (MediatorLiveData) object;
        return onFabListChanged(fieldId);
      }
      case 5: {
        LiveData liveData = (LiveData) object;
        if (fieldId != 0) {
          return false;
        }
        synchronized (this) {
          dirtyFlags |= 0x20L;
        }
        return true;
      }
      default:
        return false;
    }
  }
}

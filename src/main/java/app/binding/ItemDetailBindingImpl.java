/*
 * Shows six strings from an ItemViewModel in six TextViews and hides the third and sixth when
 * their string is empty. Each string's LiveData sits in one of slots 0 to 5, and a change in a
 * slot sets one dirty bit through j() and the onChangeField methods; setViewModel sets bit 64 and
 * g() sets 128. c() reads only the LiveData whose own bit, 64 or 128 is set, and writes only the
 * views they feed. The onChangeField names count slots rather than texts: slot 0 holds thirdText,
 * slot 2 firstText, slot 3 fifthText and slot 4 fourthText.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.item.ItemViewModel;

import zalvilia.keyring_free.R;

public final class ItemDetailBindingImpl extends ItemDetailBinding {
    public long dirtyFlags;
    /**
     * value to value6 show firstText to sixthText in order, although the slots that feed them come
     * in a different order.
     */
    public final TextView value;
    public final TextView value2;
    public final TextView value3;
    public final TextView value4;
    public final TextView value5;
    public final TextView value6;

    public ItemDetailBindingImpl(View view) {
        // Seven entries: 0 is the root LinearLayout and 1 to 6 are the six TextViews.
        this(view, ViewDataBinding.mapBindings(view, 7, null, null));
    }

    private ItemDetailBindingImpl(View view, Object[] i3) {
        // The 6 matches slots 0 to 5, which c() and j() use.
        super(6, view, null);
        // Replaced with 128 by the closing g().
        this.dirtyFlags = -1L;
        ((LinearLayout) i3[0]).setTag(null);
        TextView textView = (TextView) i3[1];
        this.value = textView;
        textView.setTag(null);
        TextView textView2 = (TextView) i3[2];
        this.value2 = textView2;
        textView2.setTag(null);
        TextView textView3 = (TextView) i3[3];
        this.value3 = textView3;
        textView3.setTag(null);
        TextView textView4 = (TextView) i3[4];
        this.value4 = textView4;
        textView4.setTag(null);
        TextView textView5 = (TextView) i3[5];
        this.value5 = textView5;
        textView5.setTag(null);
        TextView textView6 = (TextView) i3[6];
        this.value6 = textView6;
        textView6.setTag(null);
        view.setTag(R.id.dataBinding, this);
        g();
    }

    /**
     * Slot 4 (fourthText) lands here and sets bit 16, which is in mask 208 and refreshes value4.
     * Only association id 0 counts; any other id returns false and leaves the flags unchanged.
     */
    public final boolean onChangeFieldFive(int i3) {
        if (i3 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3 (fifthText) lands here and sets bit 8, which is in mask 200 and refreshes value5.
     */
    public final boolean onChangeFieldFour(int i3) {
        if (i3 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 0 (thirdText) lands here and sets bit 1, which is in mask 193 and refreshes value3's
     * text and visibility.
     */
    public final boolean onChangeFieldOne(int i3) {
        if (i3 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2 (firstText) lands here and sets bit 4, which is in mask 196 and refreshes value.
     */
    public final boolean onChangeFieldThree(int i3) {
        if (i3 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1 (secondText) lands here and sets bit 2, which is in mask 194 and refreshes value2.
     */
    public final boolean onChangeFieldTwo(int i3) {
        if (i3 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void c() {
        long j3;
        synchronized (this) {
            // Copying and clearing under the lock keeps a change flagged during this pass for the
            // next one.
            j3 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ItemViewModel itemViewModel = this.viewModel;
        String firstText;
        String fifthText;
        String fourthText;
        String sixthText;
        int sixthVisibility;
        String thirdText;
        String secondText;
        int thirdVisibility;
        // Mask 255 covers every bit from 1 to 128; with none set, every text is null and both
        // visibilities are 0.
        if ((255 & j3) != 0) {
            int hidden = 8;
            // Each mask is 192 (bits 64 and 128) plus one slot's bit, so a new view model or a
            // full rebind rereads all six values while a single change rereads one. Example: 193 =
            // 128 + 64 + 1 for thirdText.
            long j4 = j3 & 193;
            if (j4 != 0) {
                LiveData liveData = itemViewModel != null ? itemViewModel.thirdText : null;
                o(0, liveData);
                // A missing view model or LiveData gives null text.
                thirdText = liveData != null ? (String) liveData.getValue() : null;
                boolean isEmpty;
                // A null string counts as not empty, so the view stays visible; only an empty
                // string hides it.
                if (thirdText != null) {
                    isEmpty = thirdText.isEmpty();
                } else {
                    isEmpty = false;
                }
                if (j4 != 0) {
                    j3 = isEmpty ? j3 | 512 : j3 | 256;
                }
                // 8 is View.GONE and 0 is View.VISIBLE.
                thirdVisibility = isEmpty ? 8 : 0;
            } else {
                thirdText = null;
                thirdVisibility = 0;
            }
            if ((j3 & 194) != 0) {
                LiveData liveData = itemViewModel != null ? itemViewModel.secondText : null;
                o(1, liveData);
                secondText = liveData != null ? (String) liveData.getValue() : null;
            } else {
                secondText = null;
            }
            if ((j3 & 196) != 0) {
                LiveData liveData = itemViewModel != null ? itemViewModel.firstText : null;
                o(2, liveData);
                firstText = liveData != null ? (String) liveData.getValue() : null;
            } else {
                firstText = null;
            }
            if ((j3 & 200) != 0) {
                LiveData liveData = itemViewModel != null ? itemViewModel.fifthText : null;
                o(3, liveData);
                fifthText = liveData != null ? (String) liveData.getValue() : null;
            } else {
                fifthText = null;
            }
            if ((j3 & 208) != 0) {
                LiveData liveData = itemViewModel != null ? itemViewModel.fourthText : null;
                o(4, liveData);
                fourthText = liveData != null ? (String) liveData.getValue() : null;
            } else {
                fourthText = null;
            }
            long j5 = j3 & 224;
            if (j5 != 0) {
                LiveData liveData = itemViewModel != null ? itemViewModel.sixthText : null;
                o(5, liveData);
                sixthText = liveData != null ? (String) liveData.getValue() : null;
                boolean isEmpty;
                if (sixthText != null) {
                    isEmpty = sixthText.isEmpty();
                } else {
                    isEmpty = false;
                }
                if (j5 != 0) {
                    j3 = isEmpty ? j3 | 2048 : j3 | 1024;
                }
                // Same rule as for thirdText: an empty sixthText hides value6, and a null or
                // non-empty one shows it.
                sixthVisibility = !isEmpty ? 0 : hidden;
            } else {
                sixthVisibility = 0;
                sixthText = null;
            }
        } else {
            sixthVisibility = 0;
            secondText = null;
            thirdText = null;
            thirdVisibility = 0;
            firstText = null;
            fourthText = null;
            sixthText = null;
            fifthText = null;
        }
        // Each view is written only when its own mask hits. Example: after a fifthText change the
        // flags are 8, and only 8 & 200 is nonzero, so only value5 is rewritten.
        if ((j3 & 196) != 0) {
            TextViewBindingAdapter.setText(this.value, firstText);
        }
        if ((j3 & 194) != 0) {
            TextViewBindingAdapter.setText(this.value2, secondText);
        }
        if ((j3 & 193) != 0) {
            TextViewBindingAdapter.setText(this.value3, thirdText);
            this.value3.setVisibility(thirdVisibility);
        }
        if ((j3 & 208) != 0) {
            TextViewBindingAdapter.setText(this.value4, fourthText);
        }
        if ((j3 & 200) != 0) {
            TextViewBindingAdapter.setText(this.value5, fifthText);
        }
        if ((j3 & 224) != 0) {
            TextViewBindingAdapter.setText(this.value6, sixthText);
            this.value6.setVisibility(sixthVisibility);
        }
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void g() {
        synchronized (this) {
            // Assigns 128, replacing earlier bits; every mask includes 128, so the next pass
            // refreshes all six views.
            this.dirtyFlags = 128L;
        }
        l();
    }

    @Override
    public final boolean j(int i3, int i4, Object obj) {
        // The nested tests send slots 0 to 5 to their handlers; any other slot returns false.
        if (i3 != 0) {
            if (i3 != 1) {
                if (i3 != 2) {
                    if (i3 != 3) {
                        if (i3 != 4) {
                            if (i3 != 5) {
                                return false;
                            }
                            // Slot 5 (sixthText) sets bit 32 here directly, which is in mask 224.
                            LiveData liveData = (LiveData) obj;
                            if (i4 == 0) {
                                synchronized (this) {
                                    this.dirtyFlags |= 32;
                                }
                                return true;
                            }
                            return false;
                        }
                        // Slots 2 and 4 are cast to MutableLiveData and the others to LiveData; an
                        // object of the wrong type throws ClassCastException.
                        androidx.lifecycle.MutableLiveData mutableData = (androidx.lifecycle.MutableLiveData) obj;
                        return onChangeFieldFive(i4);
                    }
                    LiveData liveData = (LiveData) obj;
                    return onChangeFieldFour(i4);
                }
                androidx.lifecycle.MutableLiveData mutableData = (androidx.lifecycle.MutableLiveData) obj;
                return onChangeFieldThree(i4);
            }
            LiveData liveData = (LiveData) obj;
            return onChangeFieldTwo(i4);
        }
        LiveData liveData = (LiveData) obj;
        return onChangeFieldOne(i4);
    }

    @Override
    public final void setViewModel(ItemViewModel itemViewModel) {
        this.viewModel = itemViewModel;
        synchronized (this) {
            // Bit 64 is in every mask, so the next pass rereads all six LiveData from the new view
            // model.
            this.dirtyFlags |= 64;
        }
        b(1);
        l();
    }
}

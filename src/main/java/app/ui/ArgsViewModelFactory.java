/*
 * Saved-state ViewModel factory that keeps the binding it was made from and hands the binding's
 * owner to its base class.
 */
package app.ui;

import app.binding.DomainDetailBinding;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;

public final class ArgsViewModelFactory extends AbstractSavedStateViewModelFactory {
    public final DomainDetailBinding args;

    public ArgsViewModelFactory(final DomainDetailBinding args) {
        super(args.owner);
        this.args = args;
    }
}

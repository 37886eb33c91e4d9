/*
 * Passes its layout to the Fragment constructor, so the framework inflates it without an
 * onCreateView.
 */
package ixrenex.freetextingsms.callsms;

import androidx.fragment.app.Fragment;

/**
 * The dialer tab; its buttons are handled by BottomNavig.buttonClickEvent.
 */
public class NabCall extends Fragment {

    public NabCall() {
        super(R.layout.fragment_nab_call);
    }
}

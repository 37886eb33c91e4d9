/*
 * Hands its layout to Fragment's constructor, so no onCreateView is needed.
 */
package ixrenex.freetextingsms.callsms;

import androidx.fragment.app.Fragment;

/**
 * The contact tab, the first one BottomNavig loads.
 */
public class NabContact extends Fragment {

    public NabContact() {
        super(R.layout.fragment_nab_contact);
    }
}

/*
 * Hands its layout to Fragment's constructor, so no onCreateView is needed.
 */
package ixrenex.freetextingsms.callsms;

import androidx.fragment.app.Fragment;

/**
 * The SMS tab; its buttons are handled by BottomNavig.buttonClick.
 */
public class NavSMS extends Fragment {

    public NavSMS() {
        super(R.layout.fragment_nav_sms);
    }
}

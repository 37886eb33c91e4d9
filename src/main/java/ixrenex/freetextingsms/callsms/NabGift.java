/*
 * Hands its layout to Fragment's constructor, so no onCreateView is needed.
 */
package ixrenex.freetextingsms.callsms;

import androidx.fragment.app.Fragment;

/**
 * The gift tab; its offers are handled by BottomNavig.GiftClicker.
 */
public class NabGift extends Fragment {

    public NabGift() {
        super(R.layout.fragment_nab_gift);
    }
}

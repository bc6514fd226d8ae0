// Stand-in for MagicIndicator's IPagerIndicator (net.lucode.hackware.magicindicator), which no registry serves.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

/** The mark under the selected tab; implementations are Views laid over the whole tab strip. */
public interface IPagerIndicator {

    /** titleView is the selected tab's title, in the same coordinates as the indicator. */
    void onPageSelected(int index, View titleView);
}

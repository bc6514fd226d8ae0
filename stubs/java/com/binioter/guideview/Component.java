// Stand-in for the GuideView library's Component (com.binioter.guideview), which no registry serves.
package com.binioter.guideview;

import android.view.LayoutInflater;
import android.view.View;

/**
 * A view a {@link Guide} places beside its target: on the side getAnchor names, aligned with the
 * target's left (ANCHOR_TOP / ANCHOR_BOTTOM) or top edge (ANCHOR_LEFT / ANCHOR_RIGHT), then moved
 * by the offsets (px).
 */
public interface Component {

    int ANCHOR_LEFT = 1;
    int ANCHOR_TOP = 2;
    int ANCHOR_RIGHT = 3;
    int ANCHOR_BOTTOM = 4;

    View getView(LayoutInflater inflater);

    int getAnchor();

    int getXOffset();

    int getYOffset();
}

/*
 * Fills in a shared title bar found by fixed ids: a left back area, title text, right text, and
 * one or two right images. The constructor decides where every lookup happens: with an Activity,
 * ids are found in the activity; with a View, they are found under that view. Each setter repeats
 * the lookup, so it must be called after the layout holding those ids is in place, and a missing
 * id ends in a NullPointerException. Several setters skip a resource argument that is 0 or
 * negative, leaving the current text or image as it is.
 */
package cn.lordara.jtang.ui.manager;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import cn.lordara.jtang.R;
import cn.lordara.jtang.ui.util.AppUtils;
import cn.lordara.jtang.ui.util.StringUtils;

import java.util.Objects;

public class TitleManager {

    /**
     * Set only by the View constructor; the ac == null checks in every setter choose this view as
     * the lookup root.
     */
    private View view;
    /**
     * Taken from whichever object was passed in, and used to resolve string and dimension ids.
     */
    private Resources rs;
    private Activity ac;

    public TitleManager(Activity ac) {
        this.ac = ac;
        this.rs = ac.getResources();
    }

    public TitleManager(View view) {
        this.view = view;
        this.rs = view.getResources();
    }

    /**
     * Only works in Activity mode; with a View it does nothing.
     */
    public void setToolBarBg() {
        if (ac != null) {
            Toolbar toolbar = ac.findViewById(R.id.toolbar);
            toolbar.setBackgroundResource(R.drawable.bg_new_car_me);
        }
    }

    /**
     * In Activity mode the left area is made visible, and a click hides the keyboard, sets the
     * slide transition and finishes the activity. In View mode only the text and image are set,
     * with no click handler and no change in visibility.
     */
    public void setLeftLayout(int leftTxt, int leftImg) {
        ImageView limg = null;
        TextView ltxt = null;
        LinearLayout llayout = null;
        if (ac == null) {
            limg = view.findViewById(R.id.left_img);
            ltxt = view.findViewById(R.id.left_txt);
        } else {
            llayout = ac.findViewById(R.id.left_layout);
            limg = ac.findViewById(R.id.left_img);
            ltxt = ac.findViewById(R.id.left_txt);
            llayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.hintKbTwo(ac);
                    ac.overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
                    ac.finish();
                }
            });
        }
        if (llayout != null) {
            llayout.setVisibility(View.VISIBLE);
        }

        // An id of 0 or below keeps the current text; the same rule applies to the image below.
        if (leftTxt > 0) {
            ltxt.setText(rs.getString(leftTxt));
        }

        if (leftImg > 0) {
            limg.setBackgroundResource(leftImg);
        }

    }

    /**
     * Same as the two-argument version, except that a click is passed to the caller's listener; in
     * View mode that listener is never attached.
     */
    public void setLeftLayout(int leftTxt, int leftImg, final View.OnClickListener listener) {
        ImageView limg = null;
        TextView ltxt = null;
        LinearLayout llayout = null;
        if (ac == null) {
            limg = view.findViewById(R.id.left_img);
            ltxt = view.findViewById(R.id.left_txt);
        } else {
            llayout = ac.findViewById(R.id.left_layout);
            limg = ac.findViewById(R.id.left_img);
            ltxt = ac.findViewById(R.id.left_txt);
            llayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(v);
                }
            });
        }
        if (llayout != null) {
            llayout.setVisibility(View.VISIBLE);
        }

        if (leftTxt > 0) {
            ltxt.setText(rs.getString(leftTxt));
        }

        if (leftImg > 0) {
            limg.setBackgroundResource(leftImg);
        }

    }

    /**
     * Takes a string resource id and resolves it through rs.
     */
    public void setTitleTxt(int text) {
        TextView textView = null;
        if (ac == null) {
            textView = view.findViewById(R.id.title_txt);
        } else {
            textView = ac.findViewById(R.id.title_txt);
        }
        textView.setText(rs.getString(text));
    }

    public void setTitleTxt(String text) {
        TextView textView = null;
        if (ac == null) {
            textView = view.findViewById(R.id.title_txt);
        } else {
            textView = ac.findViewById(R.id.title_txt);
        }
        textView.setText(text);
    }

    /**
     * The click goes to the whole right layout, but the layout's own visibility is not changed
     * here, unlike setRightLayoutListener. The image is shown only for bgId > 0 and is otherwise
     * set to GONE.
     */
    public void setRightLayout(int text, int bgId, RightLayoutListener listener) {
        LinearLayout rLayout = null;
        ImageView rImg = null;
        TextView rTxt = null;
        if (ac == null) {
            rLayout = view.findViewById(R.id.right_layout);
            rImg = view.findViewById(R.id.right_img);
            rTxt = view.findViewById(R.id.right_txt);
        } else {
            rLayout = ac.findViewById(R.id.right_layout);
            rImg = ac.findViewById(R.id.right_img);
            rTxt = ac.findViewById(R.id.right_txt);
        }
        rLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.rightOnListener();
            }
        });

        if (text > 0) {
            rTxt.setText(rs.getString(text));
        }
        if (bgId > 0) {
            rImg.setVisibility(View.VISIBLE);
            rImg.setBackgroundResource(bgId);
        } else {
            rImg.setVisibility(View.GONE);
        }
    }

    public void setRightLayout(String text, int bgId, RightLayoutListener listener) {
        LinearLayout rLayout = null;
        ImageView rImg = null;
        TextView rTxt = null;
        if (ac == null) {
            rLayout = view.findViewById(R.id.right_layout);
            rImg = view.findViewById(R.id.right_img);
            rTxt = view.findViewById(R.id.right_txt);
        } else {
            rLayout = ac.findViewById(R.id.right_layout);
            rImg = ac.findViewById(R.id.right_img);
            rTxt = ac.findViewById(R.id.right_txt);
        }
        rLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.rightOnListener();
            }
        });

        // The text is kept unchanged when the given string is null or empty by StringUtils' rule.
        if (!StringUtils.isEmpty(text)) {
            rTxt.setText(text);
        }
        if (bgId > 0) {
            rImg.setVisibility(View.VISIBLE);
            rImg.setBackgroundResource(bgId);
        } else {
            rImg.setVisibility(View.GONE);
        }
    }

    public void setLeftImg(int bgId) {
        ImageView imageView = null;
        if (ac == null) {
            imageView = view.findViewById(R.id.left_img);
        } else {
            imageView = ac.findViewById(R.id.left_img);
        }
        // There is no > 0 guard here, so 0 removes the background.
        imageView.setBackgroundResource(bgId);
    }

    public void setLeftTxt(int text) {
        TextView textView = null;
        if (ac == null) {
            textView = view.findViewById(R.id.left_txt);
        } else {
            textView = ac.findViewById(R.id.left_txt);
        }
        textView.setText(rs.getString(text));
    }

    public void setRightImg(int bgId) {
        ImageView imageView = null;
        if (ac == null) {
            imageView = view.findViewById(R.id.right_img);
        } else {
            imageView = ac.findViewById(R.id.right_img);
        }
        imageView.setBackgroundResource(bgId);
    }

    /**
     * right_img gets doubleImgText as its background and right_double_img gets doubleImgButton as
     * its image source. leftListener belongs to right_img and rightListener belongs to
     * right_double_img.
     */
    public void setRightImgOnClick(int doubleImgText,int doubleImgButton,final RightLayoutListener leftListener,final RightLayoutListener rightListener){
        ImageView leftView = null, rightView = null;
        if (ac == null) {
            leftView = this.view.findViewById(R.id.right_img);
            rightView = this.view.findViewById(R.id.right_double_img);
        } else {
            leftView = ac.findViewById(R.id.right_img);
            rightView = ac.findViewById(R.id.right_double_img);
        }
        if(leftView != null && rightView != null) {
            leftView.setVisibility(View.VISIBLE);
            rightView.setVisibility(View.VISIBLE);
            leftView.setBackgroundResource(doubleImgText);
            rightView.setImageResource( doubleImgButton);
        }
        // requireNonNull throws if either view was missing, so listeners are attached only when
        // both views exist.
        Objects.requireNonNull(leftView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leftListener.rightOnListener();
            }
        });

        Objects.requireNonNull(rightView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightListener.rightOnListener();
            }
        });
    }

    public void setRightTxt(int text) {
        TextView textView = null;
        if (ac == null) {
            textView = view.findViewById(R.id.right_txt);
        } else {
            textView = ac.findViewById(R.id.right_txt);
        }
        textView.setText(rs.getString(text));
    }

    /**
     * setTextSize(int) is read in sp units. The color is resolved through the text view's context.
     */
    public void setRightTxt(int text,int textSize,int colorId, View.OnClickListener listener){
        TextView textView = null;
        if (ac == null) {
            textView = view.findViewById(R.id.right_txt);
        } else {
            textView = ac.findViewById(R.id.right_txt);
        }
        // colorId is a color resource id; the listener goes on the text view itself, not on the
        // right layout.
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), colorId));
        textView.setTextSize(textSize);
        textView.setText(rs.getString(text));
        textView.setOnClickListener(listener);
    }

    /**
     * horizontalPaddingId and verticalPaddingId are dimension ids for horizontal and vertical
     * padding. A backgroundId of -1 keeps the current background. The text is always black and
     * centered.
     */
    public void setRightTxt(int text, int textSize, int backgroundId, int horizontalPaddingId, int verticalPaddingId, View.OnClickListener listener) {
        TextView textView = null;
        if (ac == null) {
            textView = view.findViewById(R.id.right_txt);
        } else {
            textView = ac.findViewById(R.id.right_txt);
        }
        textView.setTextColor(Color.BLACK);
        textView.setTextSize(textSize);
        textView.setText(rs.getString(text));
        if (backgroundId != -1) {
            textView.setBackground(ContextCompat.getDrawable(textView.getContext(), backgroundId));
        }
        textView.setGravity(Gravity.CENTER);
        // The same horizontal offset is used for the left and right padding and the vertical
        // offset for top and bottom, following setPadding's left, top, right, bottom order.
        textView.setPadding(rs.getDimensionPixelOffset(horizontalPaddingId), rs.getDimensionPixelOffset(verticalPaddingId), rs.getDimensionPixelOffset(horizontalPaddingId), rs.getDimensionPixelOffset(verticalPaddingId));
        textView.setOnClickListener(listener);
    }

    /**
     * Unlike setRightLayout, this forces the right layout to be visible and sets only its click
     * handler.
     */
    public void setRightLayoutListener(final RightLayoutListener listener) {
        LinearLayout rLayout = null;
        if (ac == null) {
            rLayout = view.findViewById(R.id.right_layout);
        } else {
            rLayout = ac.findViewById(R.id.right_layout);
        }
        rLayout.setVisibility(View.VISIBLE);
        rLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.rightOnListener();
            }
        });
    }

    /**
     * A no-argument click callback, used for the right layout and for both images in
     * setRightImgOnClick.
     */
    public interface RightLayoutListener {
        void rightOnListener();
    }

}

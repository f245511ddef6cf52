/*
 * Builds a title bar with left, center and right areas from an inflated layout. The constructor
 * finds the child views, paints the bar white, gives each area its own click handler, then applies
 * any icon or title attributes from XML; public setters later change the same views. Every path
 * that sets an icon or title also makes that view visible, so areas left unset keep whatever
 * visibility the layout gives them.
 */
package com.pridalio.android.paycologin.widget;

import com.quavibex.secondhandstore.R;

import logging.PaycoLog;

import ui.AdErrorEvent;
import ui.NativeAdViewId;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * {@link TitleMenuView} is view that can show Title Bar with Left,Right,Main Icon.
 */
public class TitleMenuView extends RelativeLayout {

    /**
     * Set only through setTitleClickListener or direct assignment; nothing in this class reads it.
     */
    public NativeAdViewId titleClickListener;
    public ImageView centerIcon;
    public TextView centerTitle;
    public ImageView leftIcon;
    public RelativeLayout leftButtonLayout;
    public ImageView rightIcon;
    public RelativeLayout rightIconLayout;
    public RelativeLayout titleBarLayout;

    public TitleMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In the layout editor preview the constructor stops here, so nothing is inflated and
        // every view field stays null; setters that check for null then do nothing.
        if (isInEditMode()) {
            return;
        }

        // Inflating with this view as parent returns this view itself, so the lookups below search
        // its new children.
        View view = View.inflate(getContext(), R.layout.com_pridalio_android_paycologin_title_menu_view, this);

        leftIcon = (ImageView) view.findViewById(R.id.com_pridalio_android_paycologin_main_left_icon);
        leftButtonLayout = (RelativeLayout) view.findViewById(R.id.com_pridalio_android_paycologin_titlebar_left_button_layout);

        rightIcon = (ImageView) view.findViewById(R.id.com_pridalio_android_paycologin_main_right_icon);
        rightIconLayout = (RelativeLayout) view.findViewById(R.id.com_pridalio_android_paycologin_main_right_icon_layout);

        centerTitle = (TextView) view.findViewById(R.id.com_pridalio_android_paycologin_main_center_title);
        centerIcon = (ImageView) view.findViewById(R.id.com_pridalio_android_paycologin_main_center_icon);
        LinearLayout centerLayout = (LinearLayout) view.findViewById(R.id.com_pridalio_android_paycologin_main_center_layout);
        titleBarLayout = (RelativeLayout) view.findViewById(R.id.com_pridalio_android_paycologin_titlebar_layout);
        // Starts white; setBackgroundColor can replace it later.
        titleBarLayout.setBackgroundColor(Color.parseColor("#ffffff"));

        // Each area gets its own handler instance, told apart by the second argument 0, 1 or 2.
        leftButtonLayout.setOnClickListener(new AdErrorEvent(this,0));
        centerLayout.setOnClickListener(new AdErrorEvent(this,1));
        rightIconLayout.setOnClickListener(new AdErrorEvent(this,2));

        // getIndexCount and getIndex walk only the attributes actually given a value in XML, so
        // unset ones leave their views untouched.
        if (attrs != null) {
            try {
                TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.com_pridalio_android_paycologin_title_menu_view_style);

                int atrCount = a.getIndexCount();

                for (int i = 0; i < atrCount; ++i) {
                    int atrName = a.getIndex(i);

                    if (atrName == R.styleable.com_pridalio_android_paycologin_title_menu_view_style_left_menu_icon) {
                        // A missing resource falls back to 0, which setBackgroundResource treats
                        // as clearing the background.
                        int atrValue = a.getResourceId(atrName, 0);

                        leftButtonLayout.setVisibility(View.VISIBLE);
                        leftIcon.setVisibility(View.VISIBLE);
                        leftIcon.setBackgroundResource(atrValue);
                    } else if (atrName == R.styleable.com_pridalio_android_paycologin_title_menu_view_style_right_menu_icon) {
                        int atrValue = a.getResourceId(atrName, 0);

                        rightIconLayout.setVisibility(View.VISIBLE);
                        rightIcon.setVisibility(View.VISIBLE);
                        rightIcon.setBackgroundResource(atrValue);
                    } else if (atrName == R.styleable.com_pridalio_android_paycologin_title_menu_view_style_center_title) {
                        String atrValue = a.getString(atrName);

                        centerTitle.setVisibility(View.VISIBLE);
                        centerTitle.setText(atrValue);
                    } else if (atrName == R.styleable.com_pridalio_android_paycologin_title_menu_view_style_center_icon) {
                        int atrValue = a.getResourceId(atrName, 0);
                        centerIcon.setVisibility(View.VISIBLE);
                        centerIcon.setBackgroundResource(atrValue);
                    }
                }

                // The array must not be used after recycling.
                a.recycle();
            } catch (Exception e) {
                PaycoLog.logError("TitleMenuView", e.getMessage(), e);
            }
        }
    }

    /**
     * Takes any string Color.parseColor accepts, such as "#ff0000", and throws
     * IllegalArgumentException otherwise; needs titleBarLayout, which is only set outside edit
     * mode.
     */
    public void setBackgroundColor(String color) {
        titleBarLayout.setBackgroundColor(Color.parseColor(color));
    }

    /**
     * Does nothing when either the view or the text is null; otherwise shows the title.
     */
    public void setCenterTitle(String _centerTitle) {
        if (centerTitle!= null && _centerTitle!= null) {
            centerTitle.setText(_centerTitle);
            centerTitle.setVisibility(View.VISIBLE);
        }
    }

    public void setCenterIcon(int _centerIcon) {
        if (centerIcon != null) {
            centerIcon.setBackgroundResource(_centerIcon);
            centerIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows both the icon and its enclosing button area, as the XML attribute path does.
     */
    public void setLeftIcon(int _leftIcon) {
        if (leftIcon != null) {
            leftIcon.setBackgroundResource(_leftIcon);
            leftIcon.setVisibility(View.VISIBLE);
            leftButtonLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets the image source rather than the background, so the drawable is drawn as the
     * ImageView's content.
     */
    public void setRightIcon(int _rightIcon) {
        if (rightIcon != null) {
            rightIcon.setImageResource(_rightIcon);
            rightIconLayout.setVisibility(View.VISIBLE);
            rightIcon.setVisibility(View.VISIBLE);
        }
    }

    public void setTitleClickListener(NativeAdViewId titleClickListener) {
        this.titleClickListener = titleClickListener;
    }
}

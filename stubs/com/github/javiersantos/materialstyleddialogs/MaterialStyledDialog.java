/*
 * Stand-in for the styled dialog library, which no registry here serves: a small working
 * replacement written for this app. Its Builder hands on to afollestad's MaterialDialog, with the
 * header drawable shown above the description in the dialog's custom view.
 */
package com.github.javiersantos.materialstyleddialogs;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

public class MaterialStyledDialog {

    public static class Builder {
        private final MaterialDialog.Builder builder;
        private final LinearLayout body;
        private final ImageView header;
        private final TextView description;

        public Builder(Context context) {
            this.builder = new MaterialDialog.Builder(context);
            body = new LinearLayout(context);
            body.setOrientation(LinearLayout.VERTICAL);
            header = new ImageView(context);
            header.setAdjustViewBounds(true);
            header.setVisibility(ImageView.GONE);
            description = new TextView(context);
            body.addView(header);
            body.addView(description);
        }

        public Builder setTitle(CharSequence title) {
            builder.title(title);
            return this;
        }

        public Builder setDescription(CharSequence description) {
            this.description.setText(description);
            return this;
        }

        /**
         * In the library the icon sits in the dialog's coloured header; here MaterialDialog shows
         * it beside the title.
         */
        public Builder setIcon(Drawable icon) {
            builder.icon(icon);
            return this;
        }

        public Builder setHeaderDrawable(int drawableRes) {
            header.setImageResource(drawableRes);
            header.setVisibility(ImageView.VISIBLE);
            return this;
        }

        public Builder setPositiveText(CharSequence text) {
            builder.positiveText(text);
            return this;
        }

        public Builder onPositive(MaterialDialog.SingleButtonCallback callback) {
            builder.onPositive(callback);
            return this;
        }

        public Builder setNegativeText(CharSequence text) {
            builder.negativeText(text);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            builder.cancelable(cancelable);
            return this;
        }

        public MaterialDialog show() {
            return builder.customView(body, true).show();
        }
    }
}

/*
 * Toast that shows a message next to a drawable resource in a custom layout, for the short
 * duration and centred on screen.
 */
package com.talnono.doctor.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.talnono.doctor.R;

public class ImageToast extends Toast {
    public ImageToast(Context context, String msg, int imgId) {
        super(context);
        // Inflated with no parent, since a toast's view is not attached to an existing view tree.
        View view = LayoutInflater.from(context).inflate(R.layout.toast_image, null);
        TextView textView = view.findViewById(R.id.toast_msg);
        ImageView imageView = view.findViewById(R.id.toast_img);
        textView.setText(msg);
        imageView.setImageResource(imgId);
        setDuration(Toast.LENGTH_SHORT);
        setGravity(Gravity.CENTER, 0, 0);
        setView(view);
    }

}

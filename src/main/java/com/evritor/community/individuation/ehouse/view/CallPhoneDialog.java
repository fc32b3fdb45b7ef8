/*
 * Confirmation dialog before dialing: newInstance stores the message and the number in the
 * fragment arguments, and onCreateView reads them back into the layout. The two buttons either
 * just dismiss, or open the dialer and then dismiss. Every way of closing goes through onDismiss,
 * which is where the optional listener is told.
 */
package com.evritor.community.individuation.ehouse.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixdatec.community.office.R;

/**
 * Asks before calling a number: shows the message and the number; "呼叫" opens the dialer with it.
 */
public class CallPhoneDialog extends DialogFragment {
    /**
     * Argument keys; unlike plain fields, the arguments bundle is restored when the fragment is
     * recreated.
     */
    private static final String KEY_CONTENT = "key_content";
    private static final String KEY_PHONE = "key_phone";

    /**
     * A plain field that is not part of the arguments, so it is null again after the fragment is
     * recreated.
     */
    private OnDismissListener mOnDismissListener;

    public interface OnDismissListener {
        void dimiss();
    }

    public static CallPhoneDialog newInstance(String content, String phone) {
        CallPhoneDialog dialog = new CallPhoneDialog();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_CONTENT, content);
        bundle.putString(KEY_PHONE, phone);
        dialog.setArguments(bundle);
        return dialog;
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;
    }

    public void show(FragmentManager manager) {
        show(manager, "CallPhoneDialog");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_call_phone, container, false);
        String content = getArguments().getString(KEY_CONTENT);
        final String phone = getArguments().getString(KEY_PHONE);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_call_content);
        tvContent.setText(content);
        // An empty or null message hides its line and leaves only the number; for example,
        // newInstance("", number) shows just the number.
        tvContent.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        ((TextView) view.findViewById(R.id.tv_call_phone)).setText(phone);
        view.findViewById(R.id.tv_call_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.tv_call_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call itself.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs for cancel, for confirm and for any other dismissal such as back; without a
        // listener, only the dialog closes.
        if (mOnDismissListener != null) {
            mOnDismissListener.dimiss();
        }
    }
}

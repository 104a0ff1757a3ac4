/*
 * Listens for incoming SMS broadcasts while a fragment is resumed and pulls a six-digit code out
 * of the message text, posting it as an OtpEvent on the default EventBus. Registration follows the
 * observed lifecycle: onResume registers the receiver and onPause unregisters it. So it receives
 * nothing until added as an observer to a lifecycle.
 */
package com.app.dream11;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.telephony.SmsMessage;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import common.OtpEvent;
import common.TelephonyHelper;
import android.text.TextUtils;

import org.greenrobot.eventbus.EventBus;

public class SMSReceiver extends BroadcastReceiver implements DefaultLifecycleObserver
{
    /**
     * Held weakly so the receiver does not keep the fragment alive; if get returns null, the
     * resulting exception is caught and logged by the register and unregister blocks.
     */
    private final WeakReference<Fragment> fragmentRef;
    private final TelephonyHelper telephonyHelper;
    
    public SMSReceiver(final Fragment fragment) {
        this.telephonyHelper = new TelephonyHelper(this);
        this.fragmentRef = new WeakReference<Fragment>(fragment);
    }
    
    /**
     * Returns the first run of six consecutive digits, for example "Code 1234567" yields "123456";
     * returns an empty string when there is none.
     */
    private static String extractOtp(final String input) {
        final Matcher matcher = Pattern.compile("(\\d{6})").matcher(input);
        if (matcher.find()) {
            return matcher.group(1);
        }
        return "";
    }
    
    @Override
    public void onPause(final LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onPause(lifecycleOwner);
        try {
            // Unregistering a receiver that is not registered throws, which lands in this catch
            // and is only logged.
            this.fragmentRef.get().getContext().unregisterReceiver(this);
        }
        catch (Exception ex) {
            TelephonyHelper.logError("Error while Telephony registering", ex);
        }
    }
    
    @Override
    public void onReceive(final Context context, final Intent intent) {
        if (intent.getExtras() != null) {
            final Bundle extras = intent.getExtras();
            if (extras != null) {
                final Object[] array = (Object[])extras.get("pdus");
                if (array != null) {
                    final SmsMessage[] array2 = new SmsMessage[array.length];
                    String s = "";
                    String originatingAddress = null;
                    try {
                        // A multipart message arrives as several PDUs; their bodies are joined in
                        // order, and the sender of the last part that parsed is kept.
                        for (int i = 0; i < array.length; ++i) {
                            array2[i] = SmsMessage.createFromPdu((byte[])array[i]);
                            if (array2[i] != null) {
                                s = new StringBuilder().append(s).append(array2[i].getMessageBody().toString()).toString();
                                originatingAddress = array2[i].getOriginatingAddress();
                            }
                        }
                    }
                    catch (Exception ex) {
                        // An exception stops the loop but keeps the text and sender gathered so
                        // far.
                        ex.printStackTrace();
                    }
                    // Nothing is posted unless some part parsed with a sender address, since
                    // originatingAddress starts as null.
                    if (originatingAddress != null && s != null) {
                        final String extractOtp = extractOtp(s);
                        // An empty result means no code was found, so no event is posted.
                        if (!TextUtils.isEmpty(extractOtp) && extractOtp.length() == 6) {
                            final OtpEvent otpEvent = new OtpEvent(extractOtp, 0);
                            EventBus.getDefault().post(otpEvent);
                        }
                    }
                }
            }
        }
    }
    
    @Override
    public void onResume(final LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onResume(lifecycleOwner);
        try {
            // The permission argument lets only senders holding BROADCAST_SMS deliver to this
            // receiver.
            this.fragmentRef.get().getContext().registerReceiver(this, new IntentFilter("android.provider.Telephony.SMS_RECEIVED"), "android.permission.BROADCAST_SMS", null);
        }
        catch (Exception ex) {
            TelephonyHelper.logError("Error while Telephony registering", ex);
        }
    }
}

/*
 * Starts the system contact picker from either an activity or a fragment host, after checking the
 * READ_CONTACTS permission, then reads back the picked contact's display name and phone numbers.
 * The host must pass its onActivityResult calls on to this helper. Only after that call succeeds
 * do the getters return the picked contact, because the name and numbers are cached in fields that
 * it fills.
 */
package com.evritor.community.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;

public class PickContactUtil {
    private Fragment mFragment;
    private Activity mActivity;
    /**
     * Set once by whichever constructor is used; decides which host launches the picker and which
     * activity supplies the content resolver.
     */
    private boolean isActivity;
    /**
     * onActivityResult matches this code to recognise the picker's reply.
     */
    private final int REQUEST_PICK_CONTACT = 20001;
    private String mContactName;
    /**
     * Holds one slot per phone row of the picked contact; stays null until a pick succeeds.
     */
    private String[] mContactPhone;

    public PickContactUtil(Activity activity) {
        mActivity = activity;
        isActivity = true;
    }

    public PickContactUtil(Fragment fragment) {
        mFragment = fragment;
        isActivity = false;
    }

    /**
     * Without the permission no picker opens and a request with code 100 is made instead; this
     * method does not launch the picker in that case.
     */
    public void pickContact() {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        if(isActivity){
            if(PermissionUtils.hasPermissions(mActivity, new String[]{Manifest.permission.READ_CONTACTS})){
                mActivity.startActivityForResult(intent, REQUEST_PICK_CONTACT);
            }else{
                PermissionUtils.requestPermissions(mActivity,"需要手机通讯录权限",100,new String[]{Manifest.permission.READ_CONTACTS},null);
            }
        }else{
            // A fragment host is checked through its activity, but the picker is started from the
            // fragment, so the result arrives in the fragment's onActivityResult.
            if(PermissionUtils.hasPermissions(mFragment.getActivity(), new String[]{Manifest.permission.READ_CONTACTS})){
                mFragment.startActivityForResult(intent, REQUEST_PICK_CONTACT);
            }else{
               PermissionUtils.requestPermissions(mFragment,"需要手机通讯录权限",100,new String[]{Manifest.permission.READ_CONTACTS},null);
            }
        }
    }

    /**
     * Returns true only for a successful reply to this request code. Any exception, such as
     * missing data or an empty cursor, is printed and yields false, and a name set before the
     * failure stays in place.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_PICK_CONTACT && resultCode == Activity.RESULT_OK) {
            try {
                Activity activity = isActivity ? mActivity : mFragment.getActivity();
                ContentResolver contentResolver = activity.getContentResolver();
                Uri contactData = data.getData();
                @SuppressWarnings("deprecation")
                Cursor cursor = activity.managedQuery(contactData, null, null, null, null);
                cursor.moveToFirst();

                mContactName = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

                // The contact _ID keys the phone lookup below, which filters phone rows by
                // CONTACT_ID.
                String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));

                Cursor phone = contentResolver.query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                        new String[]{contactId}, null);
                // The array is sized from the row count, so the index never runs past it; a
                // contact with no numbers gives an empty array.
                mContactPhone = new String[phone.getCount()];
                int i=0;
                while (phone.moveToNext()) {
                    String phoneNum = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    mContactPhone[i++] = phoneNum;
                }
                phone.close();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Follows the same permission flow as pickContact(), but launches the caller's own intent,
     * whose reply must still carry a contact URI for onActivityResult.
     */
    public void pickContact(Intent intent) {
        if(isActivity){
            if(PermissionUtils.hasPermissions(mActivity, new String[]{Manifest.permission.READ_CONTACTS})){
                mActivity.startActivityForResult(intent, REQUEST_PICK_CONTACT);
            }else{
                PermissionUtils.requestPermissions(mActivity,"需要手机通讯录权限",100,new String[]{Manifest.permission.READ_CONTACTS},null);
            }
        }else{
            if(PermissionUtils.hasPermissions(mFragment.getActivity(), new String[]{Manifest.permission.READ_CONTACTS})){
                mFragment.startActivityForResult(intent, REQUEST_PICK_CONTACT);
            }else{
                PermissionUtils.requestPermissions(mFragment,"需要手机通讯录权限",100,new String[]{Manifest.permission.READ_CONTACTS},null);
            }
        }
    }

    public String getContactName() {
        return mContactName;
    }

    public String getContactPhone() {
        // Gives the first number, or null when no pick has succeeded or the contact has no
        // numbers.
        return (mContactPhone == null || mContactPhone.length == 0) ? null : mContactPhone[0];
    }

    public String[] getContactPhones() {
        return mContactPhone;
    }
}

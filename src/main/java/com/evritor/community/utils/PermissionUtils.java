/*
 * Checks Android runtime permissions and runs the request flow for an Activity or a support
 * Fragment, with overloads that mirror each other. requestPermissions splits the list into granted
 * and denied. It then reports success at once, requests the denied ones directly, or first shows a
 * confirm/cancel dialog whose text comes from getPermissionsRationale. The matching
 * onRequestPermissionsResult overload takes the system's answer and offers the app settings page
 * on any denial. Results reach the caller only through onPermissionGranted, which gets the granted
 * subset and may get an empty array.
 */
package com.evritor.community.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils
{
	private static String rationaleStr = null;

	/**
	 * Stops at the first permission that is not granted. Returns true only when every listed
	 * permission is granted, so an empty array gives true. A RuntimeException from the check is
	 * caught and reported as false.
	 */
	public static boolean hasPermissions(Context context, String[] permissions) {
		try {
			for (int i = 0; i < permissions.length; i++) {
				boolean hasPermission = (ActivityCompat.checkSelfPermission(context, permissions[i]) == PackageManager.PERMISSION_GRANTED);
				Log.e("PER", "checkSelfPermission: " + permissions[i] + "," + hasPermission);
				if (!hasPermission) {
					return false;
				}
			}
			return true;
		} catch (RuntimeException e) {
			e.printStackTrace();
		}

		return false;
	}

	/**
	 * First splits the list by current state. Example: CAMERA granted and READ_CONTACTS denied
	 * gives granted=[CAMERA], denied=[READ_CONTACTS] and isGranted false, because isGranted is
	 * ANDed over every entry.
	 */
	public static void requestPermissions(final Activity activity, String rationale, final int requestCode, final String[] permissions, final PermissionsResultCallback callback)
	{
		rationaleStr = rationale;

		int i;
		boolean hasPermission;
		boolean shouldShowRequestPermissionRationale;

		final List<String> granted = new ArrayList<String>();
		final List<String> denied = new ArrayList<String>();
		boolean isGranted = true;
		// If the check throws a RuntimeException, the user goes straight to the app settings page
		// with requestCode, and the callback is not called.
		try {
			for (i = 0; i < permissions.length; i++) {
				hasPermission = (ActivityCompat.checkSelfPermission(activity, permissions[i]) == PackageManager.PERMISSION_GRANTED);
				if (hasPermission) {
					granted.add(permissions[i]);
				} else {
					denied.add(permissions[i]);
				}
				isGranted &= hasPermission;
				Log.e("PER", "checkSelfPermission: " + permissions[i] + "," + hasPermission);
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			openPermissionsSetting(activity, requestCode);
			return;
		}

		if (!isGranted) {
			Log.e("PER", "PERMISSION_DENIED!");
			shouldShowRequestPermissionRationale = false;
			// The rationale dialog appears if any permission in the full array, granted ones
			// included, asks for a rationale. The system returns true for that after an earlier
			// denial.
			for (i = 0; i < permissions.length; i++) {
				boolean showRequestPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i]);
				shouldShowRequestPermissionRationale |= showRequestPermissionRationale;
				Log.e("PER", "shouldShowRequestPermissionRationale: " + permissions[i] + "," + showRequestPermissionRationale);
			}
			if (shouldShowRequestPermissionRationale) {
				Log.e("PER", "shouldShowRequestPermissionRationale true");

				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				// The dialog names only the denied permissions. Confirm requests exactly those,
				// and cancel reports the granted subset through the callback. setCancelable(false)
				// means one of the two buttons must be pressed, so the dialog cannot be dismissed
				// with no outcome.
				builder.setMessage(getPermissionsRationale(denied.toArray(new String[denied.size()])));
				builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Log.e("PER", "show rationale OK");
						ActivityCompat.requestPermissions(activity, denied.toArray(new String[denied.size()]), requestCode);
					}
				});
				builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Log.e("PER", "show rationale Cancel");
						if (callback != null) {
							callback.onPermissionGranted(requestCode, granted.toArray(new String[granted.size()]));
						}
					}
				});
				builder.setCancelable(false);
				builder.create().show();
			} else {
				Log.e("PER", "shouldShowRequestPermissionRationale false");
				// Without a rationale, the system prompt opens at once. Its outcome arrives in the
				// host's onRequestPermissionsResult, not here.
				ActivityCompat.requestPermissions(activity, denied.toArray(new String[denied.size()]), requestCode);
			}
		} else {
			Log.e("PER", "PERMISSION_GRANTED!");
			if (callback != null) {
				// All granted: the callback gets every permission in input order, and no dialog is
				// shown. An empty input array also reaches this point, with an empty result.
				callback.onPermissionGranted(requestCode, granted.toArray(new String[granted.size()]));
			}
		}
	}

	/**
	 * Same flow as the Activity overload. Checks use fragment.getActivity(), and requests go
	 * through fragment.requestPermissions, so the system's answer is delivered to the fragment's
	 * onRequestPermissionsResult.
	 */
	public static void requestPermissions(final Fragment fragment, String rationale, final int requestCode, final String[] permissions, final PermissionsResultCallback callback)
	{
		rationaleStr = rationale;

		int i;
		boolean hasPermission;
		boolean shouldShowRequestPermissionRationale;

		final List<String> granted = new ArrayList<String>();
		final List<String> denied = new ArrayList<String>();
		boolean isGranted = true;
		try {
			for (i = 0; i < permissions.length; i++) {
				hasPermission = (ActivityCompat.checkSelfPermission(fragment.getActivity(), permissions[i]) == PackageManager.PERMISSION_GRANTED);
				if (hasPermission) {
					granted.add(permissions[i]);
				} else {
					denied.add(permissions[i]);
				}
				isGranted &= hasPermission;
				Log.e("PER", "checkSelfPermission: " + permissions[i] + "," + hasPermission);
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			// Opens settings through the fragment, so the requestCode comes back to the fragment's
			// onActivityResult.
			openPermissionsSetting(fragment, requestCode);
			return;
		}

		if (!isGranted) {
			Log.e("PER", "PERMISSION_DENIED!");
			shouldShowRequestPermissionRationale = false;
			for (i = 0; i < permissions.length; i++) {
				boolean showRequestPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(fragment.getActivity(), permissions[i]);
				shouldShowRequestPermissionRationale |= showRequestPermissionRationale;
				Log.e("PER", "shouldShowRequestPermissionRationale: " + permissions[i] + "," + showRequestPermissionRationale);
			}
			if (shouldShowRequestPermissionRationale) {
				Log.e("PER", "shouldShowRequestPermissionRationale true");

				AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
				builder.setMessage(getPermissionsRationale(denied.toArray(new String[denied.size()])));
				builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Log.e("PER", "show rationale OK");
						fragment.requestPermissions(denied.toArray(new String[denied.size()]), requestCode);
					}
				});
				builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Log.e("PER", "show rationale Cancel");
						if (callback != null) {
							callback.onPermissionGranted(requestCode, granted.toArray(new String[granted.size()]));
						}
					}
				});
				builder.setCancelable(false);
				builder.create().show();
			} else {
				Log.e("PER", "shouldShowRequestPermissionRationale false");
				fragment.requestPermissions(denied.toArray(new String[denied.size()]), requestCode);
			}
		} else {
			Log.e("PER", "PERMISSION_GRANTED!");
			if (callback != null) {
				callback.onPermissionGranted(requestCode, granted.toArray(new String[granted.size()]));
			}
		}
	}

	/**
	 * Checks nothing and requests nothing; it always shows the given rationale text. The settings
	 * button opens the app details page through a plain startActivity, and cancel only closes the
	 * dialog.
	 */
	public static void requestPermissions(final Context context, String rationale, final String[] permissions, final PermissionsResultCallback callback)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(rationale);
		builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Log.e("PER", "show setting OK");
				openPermissionsSetting(context);
			}
		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		builder.setCancelable(false);
		builder.create().show();
	}

	/**
	 * Rebuilds granted and denied from grantResults, reading permissions at the same index.
	 * Example: permissions [CAMERA, READ_PHONE_STATE] with results [GRANTED, DENIED] shows a
	 * dialog naming only the phone-state permission. In that dialog, cancel reports [CAMERA] and
	 * settings opens the details page with requestCode. If every entry is granted, including an
	 * empty result array, the callback fires at once.
	 */
	public static void onRequestPermissionsResult(final int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults, final Activity activity, final PermissionsResultCallback callback)
	{
		final List<String> granted = new ArrayList<String>();
		List<String> denied = new ArrayList<String>();
		boolean isGranted = true;
		for (int i = 0; i < grantResults.length; i++) {
			Log.e("PER", "onRequestPermissionsResult: " + permissions[i] + ", " + grantResults[i]);
			boolean hasPermission = grantResults[i] == PackageManager.PERMISSION_GRANTED ? true : false;
			if (hasPermission) {
				granted.add(permissions[i]);
			} else {
				denied.add(permissions[i]);
			}
			isGranted &= hasPermission;
		}

		if (isGranted) {
			if (callback != null) {
				callback.onPermissionGranted(requestCode, granted.toArray(new String[granted.size()]));
			}
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setMessage(getPermissionsRationale(denied.toArray(new String[denied.size()])));
			builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					Log.e("PER", "show setting OK");
					openPermissionsSetting(activity, requestCode);
				}
			});
			builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					if (callback != null) {
						callback.onPermissionGranted(requestCode, granted.toArray(new String[granted.size()]));
					}
				}
			});
			builder.setCancelable(false);
			builder.create().show();
		}
	}

	/**
	 * Fragment version of the Activity overload above. The dialog is built on
	 * fragment.getActivity(), and the return from settings comes back to the fragment with
	 * requestCode.
	 */
	public static void onRequestPermissionsResult(final int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults, final Fragment fragment, final PermissionsResultCallback callback)
	{
		final List<String> granted = new ArrayList<String>();
		List<String> denied = new ArrayList<String>();
		boolean isGranted = true;
		for (int i = 0; i < grantResults.length; i++) {
			Log.e("PER", "onRequestPermissionsResult: " + permissions[i] + ", " + grantResults[i]);
			boolean hasPermission = grantResults[i] == PackageManager.PERMISSION_GRANTED ? true : false;
			if (hasPermission) {
				granted.add(permissions[i]);
			} else {
				denied.add(permissions[i]);
			}
			isGranted &= hasPermission;
		}

		if (isGranted) {
			if (callback != null) {
				callback.onPermissionGranted(requestCode, granted.toArray(new String[granted.size()]));
			}
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
			builder.setMessage(getPermissionsRationale(denied.toArray(new String[denied.size()])));
			builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					Log.e("PER", "show setting OK");
					openPermissionsSetting(fragment, requestCode);
				}
			});
			builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					if (callback != null) {
						callback.onPermissionGranted(requestCode, granted.toArray(new String[granted.size()]));
					}
				}
			});
			builder.setCancelable(false);
			builder.create().show();
		}
	}

	/**
	 * Opens the system app details screen for this package, using the APPLICATION_DETAILS_SETTINGS
	 * action and a "package:" URI. This overload uses startActivity, so no result comes back.
	 */
	public static void openPermissionsSetting(Context context)
	{
		Intent intent = new Intent();
		intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
		Log.e("PER", "getPackageName(): " + context.getPackageName());
		Uri uri = Uri.fromParts("package", context.getPackageName(), null);
		intent.setData(uri);
		context.startActivity(intent);
	}

	/**
	 * Uses startActivityForResult, so the same requestCode reaches the activity's onActivityResult
	 * when the settings screen closes.
	 */
	public static void openPermissionsSetting(Activity activity, int requestCode)
	{
		Intent intent = new Intent();
		intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
		Log.e("PER", "getPackageName(): " + activity.getPackageName());
		Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
		intent.setData(uri);
		activity.startActivityForResult(intent, requestCode);
	}

	public static void openPermissionsSetting(Fragment fragment, int requestCode)
	{
		Intent intent = new Intent();
		intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
		Log.e("PER", "getPackageName(): " + fragment.getActivity().getPackageName());
		Uri uri = Uri.fromParts("package", fragment.getActivity().getPackageName(), null);
		intent.setData(uri);
		fragment.startActivityForResult(intent, requestCode);
	}

	/**
	 * Builds the message from a fixed prefix plus one phrase per permission, joined by "、". Fine
	 * and coarse location share one phrase, as do read and write storage, so asking for both
	 * repeats it. A permission not in this list adds only its separator. The dialogs call this
	 * only after at least one denial, so the null return for an empty array is not reached from
	 * them.
	 */
	private static String getPermissionsRationale(String[] permissions)
	{
		String rationale = null;
		if (permissions == null || permissions.length == 0) {
			return null;
		} else {
			rationale = "需要获取手机";
			for(int i = 0; i < permissions.length; i++) {
				if (i > 0)
					rationale += "、";
				if (Manifest.permission.ACCESS_FINE_LOCATION.equals(permissions[i])
						|| Manifest.permission.ACCESS_COARSE_LOCATION.equals(permissions[i])) {
					rationale += "定位权限";
				} else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[i])
						|| Manifest.permission.READ_EXTERNAL_STORAGE.equals(permissions[i])) {
					rationale += "存储空间权限";
				} else if (Manifest.permission.READ_PHONE_STATE.equals(permissions[i])) {
					rationale += "访问手机信息权限";
				} else if (Manifest.permission.READ_CONTACTS.equals(permissions[i])) {
					rationale += "访问通讯录权限";
				} else if (Manifest.permission.CAMERA.equals(permissions[i])) {
					rationale += "拍照权限";
				}
			}
		}

		return rationale;
	}

	/**
	 * The same method is called on full grant and on user cancel. The receiver must check the
	 * passed array, which may be empty, to learn what was actually granted.
	 */
	public interface PermissionsResultCallback {
		void onPermissionGranted(int requestCode, String[] permissions);
	}
}

/*
 * Holds the shared names that the booking screens use as intent extra keys and result keys, plus
 * integer request codes and choice types. The string keys must match on both the sending and the
 * receiving side. For example, EWorkActivity sends KEY_IMAGE_BATH_ROOM to the shower screen and
 * checks RESULT_BOOK_SUCCESS_MESSAGE in its result.
 */
package com.evritor.community.ework;

public class EWorkConstantData {

    public static final String KEY_ORDER_CHOOSE_AREA = "key_order_choose_area";
    public static final String KEY_ORDER_CHOOSE_TENANCY = "key_order_choose_tenancy";
    public static final String KEY_ORDER_CHOOSE_TYPE = "key_order_choose_type";
    public static final String KEY_ORDER_CHOOSE_BEGIN_TIME = "key_order_choose_begin_time";
    public static final String KEY_ORDER_CHOOSE_RESULT = "key_order_choose_result";
    public static final String KEY_CHOOSE_TIME_RESULT = "key_choose_time_result";
    public static final String KEY_ORDER_TABLE_ID = "key_order_table_id";
    public static final String KEY_ORDER_TABLE_PHONE = "key_order_table_phone";
    public static final String KEY_IMAGE_BATH_ROOM = "key_image_bath_room";
    public static final String KEY_DATE_BOOK_BATH_ROOM = "key_date_book_bath_room";
    public static final String KEY_SEX_BOOK_BATH_ROOM = "key_sex_book_bath_room";
    public static final String KEY_SHOW_CONFIRM_FRAGMENT_IN_DETAIL = "key_show_confirm_fragment_in_detail";
    /**
     * EWorkActivity treats an OK result as a completed booking only when this extra is present.
     */
    public static final String RESULT_BOOK_SUCCESS_MESSAGE = "result_book_success_message";


    public static final String KEY_ID_MEETING_ROOM_DETAIL = "key_id_meeting_room_detail";
    public static final String KEY_MEETING_ROOM_DETAIL_INFO = "key_meeting_room_detail_info";

    public static final String KEY_ORDER_MEETING_PERSON_NUMBER = "key_order_meeting_person_number";
    public static final String KEY_ORDER_MEETING_NEED_PROJECTOR = "key_order_meeting_need_projector";
    public static final String KEY_ORDER_MEETING_BEGIN_TIME = "key_order_meeting_begin_time";
    public static final String KEY_ORDER_MEETING_END_TIME = "key_order_meeting_end_time";


    /**
     * The request codes count up from this base: CHOOSE_AREA 2, TENANCY 3, TIME 4, ORDER_TABLE 5,
     * DETAILS 6, BOOK 7, DETAILS_WEB 8. Moving the base shifts them all, but they stay distinct.
     * EWorkActivity starts the shower screen with code 0, which lies outside this range.
     */
    public static final int REQUEST_CHOOSE_AREA = 2;
    public static final int REQUEST_CHOOSE_TENANCY = REQUEST_CHOOSE_AREA + 1;
    public static final int REQUEST_CHOOSE_TIME = REQUEST_CHOOSE_AREA + 2;
    public static final int REQUEST_ORDER_TABLE = REQUEST_CHOOSE_AREA + 3;
    public static final int REQUEST_ORDER_TABLE_DETAILS = REQUEST_CHOOSE_AREA + 4;
    public static final int REQUEST_ORDER_TABLE_BOOK = REQUEST_CHOOSE_AREA + 5;
    public static final int REQUEST_ORDER_TABLE_DETAILS_WEB = REQUEST_CHOOSE_AREA + 6;


    /**
     * The two choice types are 0 for area and 1 for time, distinct values derived the same way
     * from the first one.
     */
    public static final int ORDER_CHOOSE_TYPE_AREA = 0;
    public static final int ORDER_CHOOSE_TYPE_TIME = ORDER_CHOOSE_TYPE_AREA + 1;
}

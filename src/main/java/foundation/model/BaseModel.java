/*
 * Base for models holding a Context, a Retrofit field that the empty initRetrofit leaves null, and
 * an OkHttp Response that a subclass must set before getErrorCode is called.
 */
package foundation.model;

import android.content.Context;

import okhttp3.Response;

import retrofit2.Retrofit;

public class BaseModel {
  protected Response mResponse;
  protected Context mContext;
  protected Retrofit retrofit = null;

  public BaseModel(Context context) {
    this.mContext = context;
    initRetrofit();
  }

  public int getErrorCode() {
    int errorCode = -1;
    // The code is -1 when the header is missing or empty, and a value of 2 is also turned into -1.
    // Other values are returned as parsed, and a non-numeric value throws NumberFormatException.
    String stringCode = this.mResponse.header("X-GKMall-ErrorCode");
    if (stringCode != null && !stringCode.equals("")) {
      errorCode = Integer.valueOf(stringCode);
      switch (errorCode) {
        case 1:

          break;

        case 2:
          errorCode = -1;
          break;

        default:
          break;
      }
    }
    return errorCode;
  }

  public String getErrorDesc() {
    return "";
  }

  private void initRetrofit(){
  }
}

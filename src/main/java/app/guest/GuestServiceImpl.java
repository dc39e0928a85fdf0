/*
 * Runs each guest request asynchronously through ApiClient2 and reports the outcome to the
 * GuestView given to the constructor. A typical method stores the session access token in the
 * shared authToken field, sets the view loading, enqueues a call with a BaseCallback, and clears
 * loading however that call ends. loadGuestTypes is the one public method that reuses the stored
 * token instead of reading it. The profile picture needs three chained requests
 * (uploadProfileImage, uploadFile, updateProfileImage), and loading is cleared only when the chain
 * fails or finishes. loadServices keeps fetched lists in an AppSession map, so repeat calls skip
 * the network.
 */
package app.guest;

import android.content.Context;
import android.widget.TextView;

import app.analytics.Analytics;
import app.analytics.EventNames;
import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;

import com.cytevik.mpos.model.EmployeesResponse;
import com.cytevik.mpos.model.GuestProfileRequest;
import com.cytevik.mpos.model.NamedItem;
import com.cytevik.mpos.model.NationalityResponceModel;
import com.cytevik.mpos.model.OptInPreferences;
import com.cytevik.mpos.model.ValidationResponse;
import com.cytevik.mpos.model.v2invoices.Country;
import com.cytevik.mpos.model.v2invoices.MobilePhoneModel;
import com.cytevik.mpos.model.v2invoices.NamedCode;
import com.cytevik.mpos.model.v2invoices.OrgReferral;
import com.cytevik.mpos.screens.guest.guest_profile_picture.UploadResponse;
import com.cytevik.mpos.screens.guest.guest_profile_picture.UploadTarget;
import com.cytevik.mpos.util.AppLog;
import com.cytevik.mpos.util.CommonUtils;
import com.cytevik.mpos.util.CountryList;

import app.loyalty.DataResponse;

import customer.Guest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import app.session.AppSession;

public class GuestServiceImpl implements GuestService {
  /**
   * Receives every result and loading change; it is assigned only in the constructor.
   */
  private GuestView view;
  /**
   * Shared across calls: most methods overwrite it with the session token before requesting, and
   * loadGuestTypes sends whatever value was last stored, which is null until another method has
   * run.
   */
  private String authToken;
  /**
   * Pool id that updateProfileImage sends; uploadProfileImage passes the same literal from a local
   * variable when asking for upload URLs.
   */
  final String imageType = "UserImage";

  public GuestServiceImpl(GuestView view) {
    this.view = view;
  }

  /**
   * Sends guestRequest to updateGuest for guestId, along with the same five literal strings that
   * findGuest and loadGuestWithPreferences pass. The result goes to setGuest with the flag true,
   * and a null body reaches setGuest as null. API errors show their message, while the throwable
   * path only clears loading.
   */
  @Override
  public void loadGuest(Context context, String guestId, Guest guestRequest) {
    view.setLoading(true);
    authToken = AppSession.getInstance().getAccessToken();
    ApiClient2.getService().updateGuest(authToken,guestId,"tags",
        "preferences",
        "address_info",
        "referral",
        "primary_employee",guestRequest)
        .enqueue(new BaseCallback<Guest>(context) {
          @Override
          protected void onError(Throwable throwable) {
            view.setLoading(false);
          }

          @Override
          protected void onApiError(ApiError apiError) {
            view.setLoading(false);
            view.showMessage( apiError.getMessage());
          }

          @Override
          protected void onSuccess(Guest response) {
            view.setLoading(false);
            if (response != null) {
              view.setGuest(response,true);
            }
            else {
              view.setGuest(null,true);
            }
          }
        });
  }

  /**
   * Works like loadGuest but posts guestRequest to createGuest without an id. On a non-null result
   * it also passes the returned id to showGuestId, the only place this class reports a guest id.
   */
  @Override
  public void loadGuestWithPreferences(Context context, Guest guestRequest) {
    view.setLoading(true);
    authToken = AppSession.getInstance().getAccessToken();
    ApiClient2.getService().createGuest(authToken,"tags",
        "preferences",
        "address_info",
        "referral",
        "primary_employee",guestRequest)
        .enqueue(new BaseCallback<Guest>(context) {
          @Override
          protected void onError(Throwable throwable) {
            view.setLoading(false);
          }

          @Override
          protected void onApiError(ApiError apiError) {
            view.setLoading(false);
            view.showMessage( apiError.getMessage());
          }

          @Override
          protected void onSuccess(Guest response) {
            view.setLoading(false);
            if (response != null) {
              view.setGuest(response,true);
              view.showGuestId(response.getId());
            }
            else {
              view.setGuest(null,true);
            }
          }
        });
  }
  /**
   * Fetches referral sources into showTypes without reading a token, so it depends on an earlier
   * call on this instance having stored one in authToken. Neither failure path shows a message.
   */
  @Override
  public void loadGuestTypes(Context context) {
    view.setLoading(true);
    ApiClient2.getService().getReferralSources(authToken)
        .enqueue(new BaseCallback<ArrayList<NamedItem>>(context) {
          @Override
          protected void onError(Throwable throwable) {
            view.setLoading(false);
          }

          @Override
          protected void onApiError(ApiError apiError) {
            view.setLoading(false);
          }

          @Override
          protected void onSuccess(ArrayList<NamedItem> savedTypes) {
            // showTypes runs before loading is cleared, and whatever list onSuccess receives is
            // forwarded without a null check.
            view.showTypes(savedTypes);
            view.setLoading(false);
          }
        });
  }



  /**
   * Reads one guest, with the same five literal strings as loadGuest, and passes it to
   * onGuestLoaded. A null body or any failure only clears loading, so in those cases the view gets
   * no other callback.
   */
  @Override
  public void findGuest(Context context, String guestId, boolean refresh) {
    authToken = AppSession.getInstance().getAccessToken();
    view.setLoading(true);
    ApiClient2.getService().getGuest(authToken,guestId,"tags",
        "preferences",
        "address_info",
        "referral",
        "primary_employee")
        .enqueue(new BaseCallback<Guest>(context) {
          @Override
          protected void onError(Throwable throwable) {
            view.setLoading(false);
          }

          @Override
          protected void onApiError(ApiError apiError) {
            view.setLoading(false);
          }

          @Override
          protected void onSuccess(Guest response) {
            view.setLoading(false);
            if (response != null) {
              view.onGuestLoaded(response);
            }
          }
        });
  }

  /**
   * Posts optinRequest for guestId and reports into errorTextView through showError or
   * showSuccess. Success requires a non-null DataResponse whose getError() is null; an error
   * object inside a received reply is shown just like a failed call.
   */
  @Override
  public void verifyGuest(Context context, String guestId, OptInPreferences optinRequest, TextView errorTextView) {
    authToken = AppSession.getInstance().getAccessToken();
    view.setLoading(true);

    ApiClient2.getService().optInGuestNotifications(authToken,guestId,optinRequest)
        .enqueue(new BaseCallback<DataResponse>(context) {
          @Override
          protected void onError(Throwable throwable) {
            view.setLoading(false);
            // Unlike most methods here, the throwable path also shows a message, using the
            // exception's own text.
            view.showError( throwable.getMessage(),errorTextView);
          }

          @Override
          protected void onApiError(ApiError apiError) {
            view.setLoading(false);
            view.showError( apiError.getMessage(),errorTextView);
          }

          @Override
          protected void onSuccess(DataResponse response) {
            view.setLoading(false);
            if (response != null) {
              if (response.getError() == null) {
                view.showSuccess(errorTextView);
              } else {
                view.showError( response.getError().getMessage(),errorTextView);
              }
            }
            else {
              // A missing body has no error object to read, so a fixed generic message is shown
              // instead.
              view.showError("Something went wrong",errorTextView);
            }
          }
        });
  }



  /**
   * Fetches referral sources for the center currently held in AppSession and forwards the list to
   * showCategories without a null or empty check. Failures only clear loading.
   */
  @Override
  public void loadCategories(Context context) {
    String centerId = AppSession.getInstance().getCenterId();
    authToken = AppSession.getInstance().getAccessToken();
    view.setLoading(true);
    ApiClient2.getService().getCenterReferralSources(authToken,centerId)
        .enqueue(new BaseCallback<ArrayList<OrgReferral>>(context) {
          @Override
          protected void onError(Throwable throwable) {
            view.setLoading(false);
          }

          @Override
          protected void onApiError(ApiError apiError) {
            view.setLoading(false);
          }

          @Override
          protected void onSuccess(ArrayList<OrgReferral> categoriesList) {
            view.showCategories(categoriesList);
            view.setLoading(false);
          }
        });
  }
  /**
   * Returns the NamedCode list for categoryId, taken from the AppSession cache when present and
   * otherwise from getCountryStates. Example: the first call with 7 sends a request and stores its
   * list under key 7; a second call with 7 shows that list at once with no request. An empty or
   * null reply is neither cached nor shown, so the view only sees loading cleared and the next
   * call asks again.
   */
  @Override
  public void loadServices(Context context,int categoryId) {
    authToken = AppSession.getInstance().getAccessToken();
    view.setLoading(true);
    // Serve the items from the session cache when they were already fetched
    if (AppSession.getInstance().getItemsByGroup() != null && AppSession.getInstance().getItemsByGroup().containsKey(categoryId)) {
      view.setLoading(false);
      view.showServices(AppSession.getInstance().getItemsByGroup().get(categoryId));
      return;
    }

    ApiClient2.getService().getCountryStates(authToken,categoryId)
        .enqueue(new BaseCallback<ArrayList<NamedCode>>(context) {
          @Override
          protected void onError(Throwable throwable) {
            view.setLoading(false);
          }

          @Override
          protected void onApiError(ApiError apiError) {
            view.setLoading(false);
          }

          @Override
          protected void onSuccess(ArrayList<NamedCode> data) {
            view.setLoading(false);
            if (data != null && data.size() > 0) {
              // The map is created only on the first non-empty reply and lives in the AppSession
              // singleton, so the cache outlives this service instance.
              if (AppSession.getInstance().getItemsByGroup() == null) {
                // An initial capacity of 2 only sizes the table; HashMap grows as more categories
                // are added.
                HashMap<Integer,ArrayList<NamedCode>> listByGroup = new HashMap<>(2);
                AppSession.getInstance().setItemsByGroup(listByGroup);
              }
              AppSession.getInstance().getItemsByGroup().put(categoryId,data);

              view.showServices(data);
            }


          }
        });
  }


  /**
   * First step of the picture chain: asks for upload URLs for the file's extension, the UserImage
   * pool and objectId, then hands them to uploadFile. Loading stays on across that hand-off. A
   * null response, null URL set or null URL counts as failure, and every failure is tracked as
   * pictureFailureEvent.
   */
  @Override
  public void uploadProfileImage(final Context context, final String filePath,  final String objectId) {
    authToken = AppSession.getInstance().getAccessToken();
    view.setLoading(true);
    // The extension keeps its dot and starts at the last dot anywhere in the path: /img/photo.jpg
    // gives .jpg, and /a.b/photo gives .b/photo. A path with no dot makes lastIndexOf return -1,
    // and substring(-1) throws StringIndexOutOfBoundsException.
    String extension = filePath.substring(filePath.lastIndexOf('.'));
    String imageType = "UserImage";

    ApiClient2.getService().getAssetUploadUrls(authToken,extension,imageType,objectId)
        .enqueue(new BaseCallback<UploadResponse>(context) {
          @Override
          protected void onError(Throwable throwable) {
            Analytics.getInstance().trackEvent(EventNames.pictureFailureEvent);
            view.setLoading(false);
          }

          @Override
          protected void onApiError(ApiError apiError) {
            Analytics.getInstance().trackEvent(EventNames.pictureFailureEvent);
            view.setLoading(false);
          }

          @Override
          protected void onSuccess(UploadResponse response) {
            if (response != null && response.getUploadUrls() != null && response.getUploadUrls().getUrl() != null) {
              uploadFile(context,filePath,objectId,response.getUploadUrls());
            } else {
              Analytics.getInstance().trackEvent(EventNames.pictureFailureEvent);
              view.setLoading(false);
            }
          }
        });
  }

  /**
   * Second step: reads the whole file into memory and sends it as one multipart part to the URL
   * from the first step. On success it passes that URL set's path to updateProfileImage. A missing
   * file is tracked as pictureFailureEvent and ends the chain with loading cleared.
   */
  private void uploadFile( final Context context, String filePath, final String objectId, final UploadResponse.UploadUrls uploadUrls) {
    view.setLoading(true);
    File centerFile = new File(filePath);

    FileInputStream fis = null;
    try {
      fis = new FileInputStream(centerFile);
    } catch (FileNotFoundException e) {
      e.printStackTrace();
      Analytics.getInstance().trackEvent(EventNames.pictureFailureEvent);
      view.setLoading(false);
      return;
    }

    ByteArrayOutputStream bos = new ByteArrayOutputStream();
    // The file is copied in 1024-byte chunks: a 2500-byte file takes reads of 1024, 1024 and 452
    // bytes before read returns -1.
    byte[] buf = new byte[1024];

    try {
      for (int readNum; (readNum = fis.read(buf)) != -1;) {
        bos.write(buf, 0, readNum);
      }
    } catch (IOException ex) {
      AppLog.error(ex.getMessage() );
    } finally {
      // The stream is closed in finally whether or not reading threw, and an exception from close
      // is ignored.
      try {
        fis.close();
      } catch (IOException ignored) {
      }
    }
    byte[] bytes = bos.toByteArray();
    // RequestBody.create(bytes) sets no media type and Part.create adds no headers, so the part
    // carries only the raw bytes.
    MultipartBody.Part body = MultipartBody.Part.create(RequestBody.create(bytes));

 // The bytes go to the URL returned in the first step; authToken is not passed to this call.
 ApiClient2.getService().uploadToUrl(uploadUrls.getUrl(),body).enqueue(new BaseCallback<ResponseBody>(context) {
     @Override
     protected void onError(Throwable throwable) {
       Analytics.getInstance().trackEvent(EventNames.pictureFailureEvent);
       view.setLoading(false);
     }

     @Override
     protected void onApiError(ApiError apiError) {
       Analytics.getInstance().trackEvent(EventNames.pictureFailureEvent);
       view.setLoading(false);
     }

     @Override
     protected void onSuccess(ResponseBody ignored) {
     // The upload's response body is ignored; only getPath from the first step's URLs is
     // forwarded, with objectId used as the guest id.
     updateProfileImage(context,objectId,uploadUrls.getPath());
     }
   }
   );

  }

  /**
   * Final step: records the uploaded path against guestId in the UserImage pool via uploadAsset.
   * Reaching onSuccess alone counts as success, so pictureAddEvent is tracked without inspecting
   * the returned UploadResponse. It is public but not part of GuestService.
   */
  public void updateProfileImage(final Context context, final String guestId, String path) {
    authToken = AppSession.getInstance().getAccessToken();
    view.setLoading(true);
    UploadTarget request = new UploadTarget();
    request.setObjectId(guestId);
    request.setPoolId(imageType);
    request.setPath(path);

    ApiClient2.getService().uploadAsset(authToken,request).enqueue(new BaseCallback<UploadResponse>(context) {
          @Override
          protected void onError(Throwable throwable) {
            Analytics.getInstance().trackEvent(EventNames.pictureFailureEvent);
            view.setLoading(false);
          }

          @Override
          protected void onApiError(ApiError apiError) {
            Analytics.getInstance().trackEvent(EventNames.pictureFailureEvent);
            view.setLoading(false);
          }

          @Override
          protected void onSuccess(UploadResponse response) {
            Analytics.getInstance().trackEvent(EventNames.pictureAddEvent);
            view.setLoading(false);
          }
        });
  }

  /**
   * Sends the guest's center, first name, email, phone and id to checkGuestValidations, then gives
   * the unchanged guest and the ValidationResponse to onProfileSaved, which decides what follows.
   * guest and its personal info must be non-null, because first name and email are read from them
   * without a check.
   */
  @Override
  public void saveGuest(Context context,Guest guest) {
    view.setLoading(true);
    MobilePhoneModel mobilePhone = new MobilePhoneModel();
   // The stored number goes through CommonUtils.stripPhoneFormatting, and getCountryCode is sent
   // as the country id. Without personal info or a phone, the number is an empty string and the
   // country id stays unset.
   if (guest.getPersonalInfo() != null && guest.getPersonalInfo().getMobilePhone() != null) {
     mobilePhone.setNumber(CommonUtils.stripPhoneFormatting(guest.getPersonalInfo().getMobilePhone().getNumber()));
     mobilePhone.setCountryId(guest.getPersonalInfo().getMobilePhone().getCountryCode());
   }
   else {
     mobilePhone.setNumber("");
   }

    GuestProfileRequest guestProfileRequest = new GuestProfileRequest();
    guestProfileRequest.setCenterId(guest.getCenterId());
    guestProfileRequest.setFirstName(guest.getPersonalInfo().getFirstName());
    guestProfileRequest.setUserEmail(guest.getPersonalInfo().getEmail());
    guestProfileRequest.setMobilePhoneModel(mobilePhone);
    guestProfileRequest.setGuestId(guest.getId());
    authToken = AppSession.getInstance().getAccessToken();

    ApiClient2.getService().checkGuestValidations(authToken,guestProfileRequest).enqueue(new BaseCallback<ValidationResponse>(context) {
      // The throwable path shows nothing, while API errors show their message.
      @Override
      protected void onError(Throwable throwable) {
        view.setLoading(false);
      }

      @Override
      protected void onApiError(ApiError apiError) {
        view.setLoading(false);
        view.showMessage( apiError.getMessage());
      }

      @Override
      protected void onSuccess(ValidationResponse response) {
        view.setLoading(false);
        view.onProfileSaved(guest,response);
      }
    });

  }
  /**
   * Fetches nationalities and always ends in exactly one showList call. The view gets the
   * response's list copied into a new ArrayList, or an empty list on any failure or when the
   * response or its list is missing, so it never receives null here.
   */
  @Override
  public void loadMemberships(Context context) {
    authToken = AppSession.getInstance().getAccessToken();
    view.setLoading(true);

    ApiClient2.getService().getNationalities(authToken).enqueue(new BaseCallback<NationalityResponceModel>(context) {
          @Override
          protected void onError(Throwable throwable) {
            view.setLoading(false);
            view.showList(new ArrayList<>());
          }

          @Override
          protected void onApiError(ApiError apiError) {
            view.setLoading(false);
            view.showList(new ArrayList<>());
          }

          @Override
          protected void onSuccess(NationalityResponceModel response) {
            view.setLoading(false);
            if (response != null && response.getNationalities() != null) {
              view.showList(new ArrayList<>(response.getNationalities()));
            } else {
              view.showList(new ArrayList<>());
            }
          }
        });
  }

  /**
   * Requests employees for the session's center and guestId and passes the response to showDetails
   * without a null check, before clearing loading. On failure showDetails is not called.
   */
  @Override
  public void updateConsent(Context context, String guestId) {
    String centerId = AppSession.getInstance().getCenterId();

    authToken = AppSession.getInstance().getAccessToken();
    view.setLoading(true);
    ApiClient2.getService().getEmployees(authToken,centerId,guestId)
        .enqueue(new BaseCallback<EmployeesResponse>(context) {
          @Override
          protected void onError(Throwable throwable) {
            view.setLoading(false);
          }

          @Override
          protected void onApiError(ApiError apiError) {
            view.setLoading(false);
          }

          @Override
          protected void onSuccess(EmployeesResponse employees) {
            view.showDetails(employees);
            view.setLoading(false);
          }
        });
  }
  /**
   * Fetches countries and always calls showOptions exactly once. Any failure, a null list or an
   * empty list falls back to CountryList.getCountries().
   */
  @Override
  public void loadRecords(Context context) {
    authToken = AppSession.getInstance().getAccessToken();
    view.setLoading(true);
    ApiClient2.getService().getCountries(authToken)
        .enqueue(new BaseCallback<ArrayList<Country>>(context) {
          @Override
          protected void onError(Throwable throwable) {
            view.setLoading(false);
            view.showOptions(CountryList.getCountries());
          }

          @Override
          protected void onApiError(ApiError apiError) {
            view.setLoading(false);
            view.showOptions(CountryList.getCountries());
          }

          @Override
          protected void onSuccess(ArrayList<Country> data) {
            view.setLoading(false);
            if (data != null && data.size() > 0) {
              view.showOptions(data);
            }
            else {
              view.showOptions(CountryList.getCountries());
            }
          }
        });
  }

}

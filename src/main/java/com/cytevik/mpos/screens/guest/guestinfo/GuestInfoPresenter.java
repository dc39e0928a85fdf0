/*
 * Presenter for the guest detail screen. It loads, creates and updates a guest record, checks the
 * guest's mandatory fields on the server, loads lookup lists (countries, states, nationalities,
 * referral sources, employees), and uploads a profile picture. Each call copies the current access
 * token from AppGlobals into a shared field, shows the view's progress bar and sends an
 * asynchronous RestClient request. Its ApiCallback hides the bar and passes the outcome back to
 * the view. The picture upload is a chain of three requests: updateGuestProfilePicture gets an
 * upload URL, uploadFile sends the file bytes there, and uploadToServer records the stored path.
 * State lists are cached per country in a map held by AppGlobals.
 */
package com.cytevik.mpos.screens.guest.guestinfo;

import android.content.Context;

import com.cytevik.mpos.analytics.AnalyticsEvents;
import com.cytevik.mpos.analytics.AnalyticsTracker;
import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.model.CheckGuestMandatoryRequest;
import com.cytevik.mpos.model.CheckGuestMandatoryResponse;
import com.cytevik.mpos.model.EmployeeListModel;
import com.cytevik.mpos.model.NationalityResponceModel;
import com.cytevik.mpos.model.ReferralSourceGuestModel;
import com.cytevik.mpos.model.guest.GuestInfo;
import com.cytevik.mpos.model.v2invoices.Country;
import com.cytevik.mpos.model.v2invoices.MobilePhoneModel;
import com.cytevik.mpos.model.v2invoices.ReferralSource;
import com.cytevik.mpos.model.v2invoices.State;
import com.cytevik.mpos.network.APIError;
import com.cytevik.mpos.network.ApiCallback;
import com.cytevik.mpos.network.RestClient;
import com.cytevik.mpos.screens.guest.guest_profile_picture.UploadResponse;
import com.cytevik.mpos.screens.guest.guest_profile_picture.UploadTarget;
import com.cytevik.mpos.util.CountryUtilities;
import com.cytevik.mpos.util.Trace;
import com.cytevik.mpos.util.Utilities;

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

/**
 * Keeps one view for its whole life and calls it from every network callback, so the view must
 * still be able to take calls when a late response arrives.
 */
public class GuestInfoPresenter implements GuestInfoContract.Presenter {

	/**
	 * Every result, error message and progress change goes through this view.
	 */
	private GuestInfoContract.GuestInfoView mGuestInfoView;
	/**
	 * Reread from AppGlobals at the start of each request rather than once in the constructor, so
	 * a token replaced between calls is used by the next request.
	 */
	private String accessToken;
	/**
	 * Pool name sent both when asking for an upload URL and when recording the uploaded path; the
	 * two steps must use the same value for the record to match the upload.
	 */
	final String poolId = "UserImage";

	public GuestInfoPresenter(GuestInfoContract.GuestInfoView view) {
		mGuestInfoView = view;
	}

	/**
	 * Asks the server for the guest with five expansions (tags, preferences, address info,
	 * referral and primary employee) so one response fills the whole screen. A null body only
	 * hides the progress bar. Both error callbacks only hide it too, so the view gets no message
	 * on failure.
	 */
	@Override
	public void callGuestInfo(final Context context, String guestId,
			boolean needRefresh) {
		accessToken = AppGlobals.getInstance().getAccessToken();
		mGuestInfoView.showCircularProgressBar(true);
		RestClient.get().getGuestInfo(accessToken, guestId, "tags",
				"preferences", "address_info", "referral", "primary_employee")
				.enqueue(new ApiCallback<GuestInfo>(context) {
					@Override
					protected void onSuccess(GuestInfo data) {
						mGuestInfoView.showCircularProgressBar(false);
						if (data != null) {
							mGuestInfoView.getGuestDetailInfo(data);
						}
					}

					@Override
					protected void onApiError(APIError error) {
						mGuestInfoView.showCircularProgressBar(false);

					}

					@Override
					protected void onApiError(Throwable cause) {
						mGuestInfoView.showCircularProgressBar(false);

					}
				});

	}

	/**
	 * Sends the edited guest with the same five expansions as callGuestInfo, so the returned
	 * record has the same shape as a fetched one.
	 */
	@Override
	public void updateGuestInfo(final Context context, String guestid,
			GuestInfo guestInfo) {
		mGuestInfoView.showCircularProgressBar(true);
		accessToken = AppGlobals.getInstance().getAccessToken();
		RestClient
				.get()
				.updateGuestInfo(accessToken, guestid, "tags", "preferences",
						"address_info", "referral", "primary_employee",
						guestInfo)
				.enqueue(new ApiCallback<GuestInfo>(context) {
					@Override
					protected void onSuccess(GuestInfo data) {
						mGuestInfoView.showCircularProgressBar(false);
						// A successful response with an empty body is still reported as success,
						// with a null guest, so the view must handle a null record when the flag
						// is true.
						if (data != null)
							mGuestInfoView.updateGuestInfoResult(data, true);
						else
							mGuestInfoView.updateGuestInfoResult(null, true);
					}

					@Override
					protected void onApiError(APIError error) {
						// A server-side error shows its message, while a transport failure only
						// hides the progress bar.
						mGuestInfoView.showCircularProgressBar(false);
						mGuestInfoView.handlerError(error.getMessage());
					}

					@Override
					protected void onApiError(Throwable cause) {
						mGuestInfoView.showCircularProgressBar(false);

					}
				});
	}

	/**
	 * Answers from the AppGlobals cache when it already holds this country id, with no network
	 * call. For example, the first call for country 5 fetches the states and stores them under key
	 * 5, and a second call for country 5 returns that stored list at once.
	 */
	@Override
	public void callToGetStateList(Context mContext, int countryId) {
		accessToken = AppGlobals.getInstance().getAccessToken();
		mGuestInfoView.showCircularProgressBar(true);
		// The null check comes first because the cache map does not exist until a non-empty state
		// list has been received.
		if (AppGlobals.getInstance().getCountryStateMap() != null
				&& AppGlobals.getInstance().getCountryStateMap()
				.containsKey(countryId)) {
			mGuestInfoView.showCircularProgressBar(false);
			mGuestInfoView.getStateList(AppGlobals.getInstance()
					.getCountryStateMap()
					.get(countryId));
		} else {
			RestClient
					.get()
					.getStates(accessToken, countryId)
					.enqueue(new ApiCallback<ArrayList<State>>(mContext) {
						@Override
						protected void onSuccess(ArrayList<State> data) {
							mGuestInfoView.showCircularProgressBar(false);
							// A null or empty list is neither cached nor passed to the view, so
							// the next call for that country goes to the network again.
							if (data != null && data.size() > 0) {
								if (AppGlobals.getInstance().getCountryStateMap() == null) {
									// The map is created lazily on the first non-empty response,
									// and AppGlobals keeps it for later screens.
									HashMap<Integer, ArrayList<State>> map = new HashMap<Integer, ArrayList<State>>(
											2);
									AppGlobals.getInstance().setCountryStateMap(
											map);
								}
								AppGlobals
										.getInstance()
										.getCountryStateMap()
										.put(countryId, data);
								mGuestInfoView.getStateList(data);
							}
						}

						@Override
						protected void onApiError(APIError error) {
							mGuestInfoView.showCircularProgressBar(false);

						}

						@Override
						protected void onApiError(Throwable cause) {
							mGuestInfoView.showCircularProgressBar(false);

						}
					});
		}
	}

	/**
	 * The view always receives a country list: the server's list when it is non-empty, otherwise
	 * the list from CountryUtilities. That fallback is also used for both kinds of error.
	 */
	@Override
	public void callToGetCountry(final Context mContext) {
		accessToken = AppGlobals.getInstance().getAccessToken();
		mGuestInfoView.showCircularProgressBar(true);
		RestClient.get().getCountries(accessToken)
				.enqueue(new ApiCallback<ArrayList<Country>>(mContext) {
					@Override
					protected void onSuccess(ArrayList<Country> data) {
						mGuestInfoView.showCircularProgressBar(false);
						if (data != null && data.size() > 0) {
							mGuestInfoView.getCountriesList(data);
						} else
							mGuestInfoView.getCountriesList(CountryUtilities
									.getCountryList());

					}

					@Override
					protected void onApiError(APIError error) {
						mGuestInfoView.showCircularProgressBar(false);
						mGuestInfoView.getCountriesList(CountryUtilities
								.getCountryList());
					}

					@Override
					protected void onApiError(Throwable cause) {
						mGuestInfoView.showCircularProgressBar(false);
						mGuestInfoView.getCountriesList(CountryUtilities
								.getCountryList());
					}
				});
	}

	/**
	 * The view always receives a list, even an empty new one when the body or its nationalities
	 * are null, or when either error occurs. It can therefore fill its picker without null checks.
	 */
	@Override
	public void callToGetNationality(final Context mContext) {
		accessToken = AppGlobals.getInstance().getAccessToken();
		mGuestInfoView.showCircularProgressBar(true);
		RestClient
				.get()
				.getNationalities(accessToken)
				.enqueue(
						new ApiCallback<NationalityResponceModel>(mContext) {
							@Override
							protected void onSuccess(
									NationalityResponceModel data) {
								mGuestInfoView.showCircularProgressBar(false);
								if (data != null && data.getNationalities() != null) {
									mGuestInfoView.getNationalitiesList(data
											.getNationalities());
								} else {
									mGuestInfoView
											.getNationalitiesList(new ArrayList<>());
								}

							}

							@Override
							protected void onApiError(APIError error) {
								mGuestInfoView.showCircularProgressBar(false);
								mGuestInfoView
										.getNationalitiesList(new ArrayList<>());
							}

							@Override
							protected void onApiError(Throwable cause) {
								mGuestInfoView.showCircularProgressBar(false);
								mGuestInfoView.getNationalitiesList(new ArrayList<>());
							}
						});
	}

	/**
	 * Loads referral sources for the current center from AppGlobals. The data goes to the view
	 * unchecked, so it may be null, and the progress bar is hidden afterwards.
	 */
	@Override
	public void callGuestReferalls(Context mContext) {
		String centerId = AppGlobals.getInstance().getCenterId();
		accessToken = AppGlobals.getInstance().getAccessToken();

		mGuestInfoView.showCircularProgressBar(true);

		RestClient.get().getReferralSources(accessToken, centerId)
				.enqueue(new ApiCallback<ArrayList<ReferralSource>>(mContext) {

					@Override
					protected void onSuccess(ArrayList<ReferralSource> data) {
						mGuestInfoView.getReferallsResult(data);
						mGuestInfoView.showCircularProgressBar(false);
					}

					@Override
					protected void onApiError(APIError error) {
						mGuestInfoView.showCircularProgressBar(false);
					}

					@Override
					protected void onApiError(Throwable cause) {
						mGuestInfoView.showCircularProgressBar(false);
					}
				});
	}


	/**
	 * Same flow as callGuestReferalls, but asks for the organization-wide referral sources and
	 * sends no center id.
	 */
	@Override
	public void callGuestReferallsOrg(Context mContext) {
		accessToken = AppGlobals.getInstance().getAccessToken();
		mGuestInfoView.showCircularProgressBar(true);

		RestClient.get().getReferralSourcesOrganization(accessToken)
				.enqueue(new ApiCallback<ArrayList<ReferralSourceGuestModel>>(mContext) {
					@Override
					protected void onSuccess(ArrayList<ReferralSourceGuestModel> data) {
						mGuestInfoView.getReferallsResultOrg(data);
						mGuestInfoView.showCircularProgressBar(false);
					}

					@Override
					protected void onApiError(APIError error) {
						mGuestInfoView.showCircularProgressBar(false);
					}

					@Override
					protected void onApiError(Throwable cause) {
						mGuestInfoView.showCircularProgressBar(false);
					}
				});
	}

	/**
	 * Creates the guest with the same five expansions as the fetch and update calls.
	 */
	@Override
	public void createNewGuest(final Context context, GuestInfo userdata) {
		mGuestInfoView.showCircularProgressBar(true);
		accessToken = AppGlobals.getInstance().getAccessToken();
		RestClient
				.get()
				.createNewGuest(accessToken,
						"tags", "preferences",
						"address_info", "referral", "primary_employee",
						userdata).enqueue(new ApiCallback<GuestInfo>(context) {
					@Override
					protected void onSuccess(GuestInfo data) {
						mGuestInfoView.showCircularProgressBar(false);
						if (data != null) {
							// The result is reported before the picture upload starts, and the
							// upload is handed the id the server just assigned. A new guest has no
							// id before this response, so the picture cannot be uploaded earlier.
							mGuestInfoView.updateGuestInfoResult(data, true);
							mGuestInfoView.updateGuestProfilePicture(data
									.getId());
						} else {
							mGuestInfoView.updateGuestInfoResult(null, true);
						}
					}

					@Override
					protected void onApiError(APIError error) {
						mGuestInfoView.showCircularProgressBar(false);
						mGuestInfoView.handlerError(error.getMessage());
					}

					@Override
					protected void onApiError(Throwable cause) {
						mGuestInfoView.showCircularProgressBar(false);

					}
				});
	}

	@Override
	public void CheckValidationsForUser(Context mContext, final GuestInfo userdata) {
		mGuestInfoView.showCircularProgressBar(true);
		CheckGuestMandatoryRequest request = new CheckGuestMandatoryRequest();
		MobilePhoneModel model = new MobilePhoneModel();
		// The phone number is sent without formatting and with its country code. If the personal
		// info or the mobile phone is missing, an empty number is sent and no country id is set.
		if (userdata.getPersonalInfo() != null && userdata.getPersonalInfo()
				.getMobilePhone() != null) {
			model.setNumber((Utilities.getPhoneNumberWithOutFormat(userdata.getPersonalInfo()
					.getMobilePhone().getNumber())));
			model.setCountryId((userdata.getPersonalInfo()
					.getMobilePhone().getCountryCode()));
		} else {
			model.setNumber("");
		}
		// Center id and guest id are set whether or not personal info exists, but first name and
		// email only when it does.
		request.setCenterId(userdata.getCenterId());
		if (userdata.getPersonalInfo() != null) {
			request.setFirstName(userdata.getPersonalInfo().getFirstName());
			request.setUserEmail(userdata.getPersonalInfo().getEmail());
		}
		request.setMobilePhoneModel(model);
		request.setGuestId(userdata.getId());

		accessToken = AppGlobals.getInstance().getAccessToken();
		RestClient
				.get()
				.checkValidationsForUser(accessToken,
						request)
				.enqueue(new ApiCallback<CheckGuestMandatoryResponse>(mContext) {
					@Override
					protected void onSuccess(CheckGuestMandatoryResponse data) {
						mGuestInfoView.showCircularProgressBar(false);
						mGuestInfoView.updateGuestValidationsResult(userdata,data);
					}

					@Override
					protected void onApiError(APIError error) {
						mGuestInfoView.showCircularProgressBar(false);
						mGuestInfoView.handlerError(error.getMessage());
					}

					@Override
					protected void onApiError(Throwable cause) {
						mGuestInfoView.showCircularProgressBar(false);

					}
				});
	}

	/**
	 * Asks for employees of the current center filtered by the given last name, and passes the
	 * response to the view without checking it.
	 */
	@Override
	public void getEmployeeList(Context mContext, String lastname) {
		String centerId = AppGlobals.getInstance().getCenterId();
		accessToken = AppGlobals.getInstance().getAccessToken();

		mGuestInfoView.showCircularProgressBar(true);

		RestClient.get().getEmployeeList(accessToken, centerId, lastname)
				.enqueue(new ApiCallback<EmployeeListModel>(mContext) {

					@Override
					protected void onSuccess(EmployeeListModel data) {
						mGuestInfoView.getEmployeeResponse(data);
						mGuestInfoView.showCircularProgressBar(false);
					}

					@Override
					protected void onApiError(APIError error) {
						mGuestInfoView.showCircularProgressBar(false);
					}

					@Override
					protected void onApiError(Throwable cause) {
						mGuestInfoView.showCircularProgressBar(false);
					}
				});
	}

	@Override
	public void updateGuestProfilePicture(final Context context, final String imageLocalPath, final String guestId) {
		accessToken = AppGlobals.getInstance().getAccessToken();
		mGuestInfoView.showCircularProgressBar(true);
		// The extension keeps its dot, so "photo.jpg" gives ".jpg". The path must contain a '.',
		// because lastIndexOf returns -1 otherwise and substring(-1) throws.
		String extension = (imageLocalPath.substring(imageLocalPath.lastIndexOf('.')));
		RestClient.get().getPreSignedURL(accessToken, extension, poolId, guestId)
				.enqueue(new ApiCallback<UploadResponse>(context) {
					@Override
					protected void onSuccess(UploadResponse data) {

						// The next step needs a non-null response, upload-URL object and URL. If
						// any is missing, the attempt is logged as FAILED and the progress bar is
						// hidden instead.
						if (data != null && data.getUploadUrls() != null && data.getUploadUrls().getUrl() != null) {
							uploadFile(context, imageLocalPath, guestId, data.getUploadUrls());
						} else {
							AnalyticsTracker.getInstance().post(AnalyticsEvents.GuestProfilePictureEventsConstants.FAILED);
							mGuestInfoView.showCircularProgressBar(false);
						}
					}

					@Override
					protected void onApiError(APIError error) {
						AnalyticsTracker.getInstance().post(AnalyticsEvents.GuestProfilePictureEventsConstants.FAILED);
						mGuestInfoView.showCircularProgressBar(false);
					}

					@Override
					protected void onApiError(Throwable cause) {
						AnalyticsTracker.getInstance().post(AnalyticsEvents.GuestProfilePictureEventsConstants.FAILED);
						mGuestInfoView.showCircularProgressBar(false);
					}
				});
	}

	/**
	 * Last step of the chain. It tells the server that the file at this path now belongs to the
	 * given guest in the image pool, and logs ADDED_FROM_PROFILE on success or FAILED on either
	 * error.
	 */
	public void uploadToServer(final Context context, String objectId, String path) {
		accessToken = AppGlobals.getInstance().getAccessToken();
		mGuestInfoView.showCircularProgressBar(true);
		UploadTarget request = new UploadTarget();
		request.setObjectId(objectId);
		request.setPoolId(poolId);
		request.setPath(path);
		RestClient.get().uploadImageToServer(accessToken, request)
				.enqueue(new ApiCallback<UploadResponse>(context) {
					@Override
					protected void onSuccess(UploadResponse data) {
						AnalyticsTracker.getInstance().post(AnalyticsEvents.GuestProfilePictureEventsConstants.ADDED_FROM_PROFILE);
						mGuestInfoView.showCircularProgressBar(false);
					}

					@Override
					protected void onApiError(APIError error) {
						AnalyticsTracker.getInstance().post(AnalyticsEvents.GuestProfilePictureEventsConstants.FAILED);
						mGuestInfoView.showCircularProgressBar(false);
					}

					@Override
					protected void onApiError(Throwable cause) {
						AnalyticsTracker.getInstance().post(AnalyticsEvents.GuestProfilePictureEventsConstants.FAILED);
						mGuestInfoView.showCircularProgressBar(false);
					}
				});
	}

	/**
	 * Middle step of the chain. It reads the whole local file into memory and sends it to the
	 * upload URL, then hands the returned path on to uploadToServer.
	 */
	private void uploadFile(final Context context, String filePath, final String objectId, final UploadResponse.UploadUrls uploadAsset) {
		mGuestInfoView.showCircularProgressBar(true);
		File file = new File(filePath);
		FileInputStream fin = null;
		// A missing file is logged as FAILED and hides the progress bar, returning before any
		// read.
		try {
			fin = new FileInputStream(file);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			AnalyticsTracker.getInstance().post(AnalyticsEvents.GuestProfilePictureEventsConstants.FAILED);
			mGuestInfoView.showCircularProgressBar(false);
			return;
		}
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		byte[] b = new byte[1024];
		int read = 0;

		try {
			// Copies in 1024-byte chunks until read returns -1 at end of file, so a file of any
			// length ends up whole in baos.
			while ((read = fin.read(b)) != -1) {
				baos.write(b, 0, read);
			}
		} catch (IOException e) {
			Trace.e(e.getMessage());
			AnalyticsTracker.getInstance().post(AnalyticsEvents.GuestProfilePictureEventsConstants.FAILED);
			mGuestInfoView.showCircularProgressBar(false);
			return;
		} finally {
			try {
				fin.close();
			} catch (IOException e) {
				Trace.e(e.getMessage());
			}
		}

		// Only the byte array is passed, so the body has no explicit media type. It is wrapped as
		// a single multipart part with no extra headers.
		RequestBody requestImage = RequestBody.create(baos.toByteArray());
		MultipartBody.Part body = MultipartBody.Part.create(requestImage);
		// The progress bar is not hidden on success, because uploadToServer takes over and hides
		// it when the last step finishes. The path passed on comes from the same response as the
		// upload URL.
		RestClient.get().upload(uploadAsset.getUrl(), body).enqueue(new ApiCallback<ResponseBody>(context) {
			@Override
			protected void onSuccess(ResponseBody data) {
				uploadToServer(context, objectId, uploadAsset.getPath());
			}

			@Override
			protected void onApiError(APIError error) {
				AnalyticsTracker.getInstance().post(AnalyticsEvents.GuestProfilePictureEventsConstants.FAILED);
				mGuestInfoView.showCircularProgressBar(false);
			}

			@Override
			protected void onApiError(Throwable cause) {
				AnalyticsTracker.getInstance().post(AnalyticsEvents.GuestProfilePictureEventsConstants.FAILED);
				mGuestInfoView.showCircularProgressBar(false);
			}
		});
	}


}

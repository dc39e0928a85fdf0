/*
 * Maps numeric error codes received by the app to localized message resources. getErrorStringId
 * resolves a code through one switch over the private constants and returns -1 when no case
 * matches. getErrorMessage wraps it and turns the result into display text, falling back to a
 * caller-supplied message for unmapped codes. The class holds no state, so both methods can be
 * called from anywhere with any int.
 */
package com.cytevik.mpos.ui.custom;

import android.content.Context;

import com.cytevik.mpos.R;

/**
 * Stateless holder of code constants and two static lookups; callers never see the constants
 * because they are private, so they pass raw ints and rely on the numeric values matching exactly.
 * Changing a constant's value changes which incoming code gets which message, while renaming one
 * has no effect outside this class.
 */
public class MposErrorUtils {

    /**
     * Codes 600 to 603 cover passwords, permissions and referral codes. Each constant in the class
     * is a compile-time constant so that it can serve as a switch case label; two constants
     * sharing a value would both be legal as fields, but using both as cases in getErrorStringId
     * would fail to compile.
     */
    private static final int PasswordMismatch = 600;
    private static final int PasswordExpired = 601;
    private static final int NoPermission = 602;
    private static final int ReferralCodeInvalid = 603;
    /**
     * Codes 700 to 718 form a contiguous block whose names carry an Api prefix. Their string
     * resources follow the same api_ prefix in getErrorStringId.
     */
    private static final int ApiVersionMismatch = 700;
    private static final int ApiAuthenticationFailed = 701;
    private static final int ApiInvalidMethodCall = 702;
    private static final int ApiAccountWithSameMobileAndFirstNameAlreadyExists = 703;
    private static final int ApiAccountWithSameMobileAlreadyExists = 704;
    private static final int ApiSuppliedEmailIsNotValid = 705;
    private static final int ApiTherapistIsNotAvailable = 706;
    private static final int ApiUnhandledExceptionInApi = 707;
    private static final int ApiExceptionInnerApi = 708;
    private static final int ApiRoomIsNotAvailable = 709;
    private static final int ApiErrorSavingAppointment = 710;
    private static final int ApiRoomNotFound = 711;
    private static final int ApiAppointmentCreationError = 712;
    private static final int ApiErrorInConnection = 713;
    private static final int ApiCenterCouldNotBeCreated = 714;
    private static final int ApiCenterDoesNotHaveRequestedService = 715;
    private static final int ApiErrorWhileAddingPayment = 716;
    private static final int ApiTherapistIsInvalidOrCouldNotBeAssigned = 717;
    private static final int ApiServiceTimeNotFound = 718;
    /**
     * 302 stands apart from the block that starts at 404. From 404 on the values run upward but
     * not contiguously: 408, 415 and 416 are not declared, so those codes fall to the default
     * branch and yield -1.
     */
    private static final int ObjectMoved = 302;
    private static final int ObjectNotFound = 404;
    private static final int UserNotFound = 405;
    private static final int UserProfileNotFound = 406;
    private static final int CenterNotFound = 407;
    private static final int ProductNotFound = 409;
    private static final int AppointmentNotFound = 410;
    private static final int CountryNotFound = 411;
    private static final int ServiceNotFound = 412;
    private static final int TherapistNotFound = 413;
    private static final int EmployeeNotFound = 414;
    private static final int UserAlreadyExists = 417;
    private static final int InvoiceNotFound = 418;
    private static final int InvoiceNotPaidInFull = 419;
    private static final int InvoiceAlreadyUsed = 420;
    private static final int PaymentAccountNotFound = 421;
    private static final int ServiceAlreadyStarted = 422;
    private static final int ServiceAlreadyCompleted = 423;
    private static final int PaymentGatewayNotFound = 424;
    private static final int InvoiceStillPending = 425;
    private static final int DiscountInvalid = 426;
    private static final int DiscountValueMismatch = 427;
    private static final int InvoiceInvalid = 428;
    private static final int InvoiceItemInvalid = 429;
    private static final int InvoiceItemPriceMismatch = 430;
    private static final int DiscountsCannotBeMultiple = 431;
    private static final int InvoiceIsOld = 432;
    private static final int CityNotFound = 433;
    private static final int GiftCardCouldNotBeApplied = 434;
    private static final int GiftCardHasNoBalance = 435;
    private static final int GiftCardNotFound = 436;
    private static final int TherapistNotAvailable = 437;
    private static final int UserNotAuthorized = 438;
    private static final int AccountNotFound = 439;
    private static final int MaxDiscountExceeded = 440;
    private static final int UserCodeAlreadyExists = 441;
    private static final int UserEmailAlreadyExists = 442;
    private static final int StartDateNotProvided = 443;
    private static final int DateNotProvided = 444;
    private static final int CouponCodeNotProvided = 445;
    private static final int CouponCodeInvalid = 446;
    private static final int TherapistBusy = 447;
    private static final int GiftCardAlreadySold = 448;
    private static final int EmployeeScheduleNotFound = 449;
    private static final int EmployeeAlreadyCheckedIn = 450;
    private static final int EmployeeAlreadyCheckedOut = 451;
    private static final int InvoiceItemAlreadyRefunded = 452;
    private static final int InvoiceRefundAmountExceedsLimit = 453;
    private static final int CardTransactionNotFound = 454;
    private static final int CardRefundFailed = 455;
    private static final int CardRefundSuccessfulButBackEndCouldNotBeUpdated = 456;
    private static final int InvoiceCouldNotBeRefunded = 457;
    private static final int CardCouldNotBeSavedOnFile = 458;
    private static final int ExcessPaymentMade = 459;
    private static final int PaymentIsAlreadyMade = 460;
    private static final int PaymentOrderCouldNotBeCreated = 461;
    private static final int PaymentGatewayNotConfigured = 462;
    private static final int StripeAccountNotCreated = 463;
    private static final int StripeNotSupportedInCountry = 464;
    private static final int InvoiceItemPriceNotAdjusted = 465;
    private static final int PayworksAccountNotCreated = 466;
    private static final int TipAmountExceeded = 467;
    private static final int DiscountNotAllowed = 468;
    private static final int PayworksReaderNotAdded = 469;
    private static final int MembershipCannotBeUnApplied = 470;
    private static final int CashRegisterAlreadyInUse = 471;
    private static final int CashRegisterNotFound = 472;
    private static final int AppointmentDateNotFound = 473;
    private static final int ServiceCouldNotBeAdded = 474;
    private static final int ServiceCouldNotBeUpdated = 475;
    private static final int UserNameAlreadyExists = 476;
    private static final int CustomFieldsCouldNotBeSaved = 477;
    private static final int InvoiceAlreadyClosed = 478;
    private static final int AppointmentCouldNotBeUpdated = 479;
    private static final int InvoiceCouldNotBeUpdated = 480;
    private static final int GuestMandatoryFieldsMissing = 481;
    private static final int MobileNumberNotInLengthRange = 482;
    private static final int EmailIsNotValid = 483;
    private static final int CountryIsNotValid = 484;
    private static final int NationalityIsNotValid = 485;
    private static final int StateIsNotValid = 486;
    private static final int TransactionIdIsNotValid = 487;
    private static final int PaymentProcessorNotFound = 488;
    private static final int GiftCardWithTaxNotImplemented = 489;
    private static final int GiftCardNotSupportedForPayingTips = 490;
    private static final int GiftCardNotSupportedForPayingItemsInInvoice = 491;
    private static final int GroupInvoicePaymentNotSupported = 492;
    private static final int SSGAmountCouldNotBeUpdated = 493;
    private static final int LoyaltyPointsNotFoundForUser = 494;
    private static final int LoyaltyPointsCouldNotBeAppliedToTheItemsInInvoice = 495;
    private static final int LoyaltyPointsRedemptionCannotExceedMaxThreshold = 496;
    private static final int LoyaltyPointsBalanceNotSufficient = 497;
    private static final int GiftCardCannotBeUsedToPayNonEligibleItemsInInvoice = 498;
    private static final int GiftCardNotSupportedForPayingGratuity = 499;
    /**
     * Codes 500 to 508 sit between the 499 entry and the 600 block. They fill the gap left by the
     * 4xx block, which ends at 499.
     */
    private static final int InternalServerError = 500;
    private static final int NullArgument = 501;
    private static final int InvalidInput = 502;
    private static final int MissingInput = 503;
    private static final int NotImplemented = 504;
    private static final int SqlException = 505;
    private static final int IOException = 506;
    private static final int EntityException = 507;
    private static final int PersistenceError = 508;
    /**
     * Codes from 4000 upward sit far above the other blocks, so they never overlap with the
     * three-digit codes. 4007 and 4008 are not declared, so they resolve to -1 like any other
     * unknown code.
     */
    private static final int LoyaltyPointsRedemptionShouldExceedMinThreshold = 4000;
    private static final int LoyaltyPointExchangeRateNotSet = 4001;
    private static final int InvalidPaymentAmount = 4002;
    private static final int SSGAmountCannotBeLessThanPaidAmount = 4003;
    private static final int ApplyingMembershipWithRedemptionsOnProductsNotSupported = 4004;
    private static final int MembershipUserNotFound = 4005;
    private static final int MembershipWithoutTaxNotSupported = 4006;
    private static final int GuestNoteNotFound = 4009;

    /**
     * Resolves the code first and touches context only when a resource id was found. For an
     * unmapped code, context is not used at all and defaultMsg is returned unchanged, even if it
     * is null. For example, errorId 4009 gives the text of R.string.could_not_find_guest_note,
     * while 408 gives defaultMsg.
     */
    public static String getErrorMessage(Context context, int errorId, String defaultMsg) {
        // The lookup is done once and its result reused, so the switch runs a single time per
        // message.
        int errorStrId = MposErrorUtils.getErrorStringId(errorId);
        // The -1 check must come before getString, because passing -1 to Context.getString would
        // throw Resources.NotFoundException instead of falling back. A mapped code with a null
        // context would throw NullPointerException here.
        return errorStrId == -1 ? defaultMsg : context.getString(errorStrId);
    }

    /**
     * Public so that callers needing only the resource id, for example to set it on a view
     * themselves, can skip the Context. The returned value is either a generated R.string id or
     * -1, and callers must check for -1 before using it as a resource.
     */
    public static int getErrorStringId(int errorId) {
        // A switch on int constants matches by value only, so the order of the cases does not
        // affect the result. Each declared constant has exactly one case here, and adding a new
        // code needs both a constant and a case, or the new code will fall through to -1.
        switch (errorId) {
            // Listed first although its value is the highest, which is harmless because case order
            // does not matter in a switch.
            case GuestNoteNotFound:
            	return R.string.could_not_find_guest_note;
            case PasswordMismatch:
                return R.string.password_mismatch;
            case PasswordExpired:
                return R.string.password_expired;
            case NoPermission:
                return R.string.no_permission;
            case ReferralCodeInvalid:
                return R.string.referral_code_invalid;
            case ApiVersionMismatch:
                return R.string.api_version_mismatch;
            case ApiAuthenticationFailed:
                return R.string.api_authentication_failed;
            case ApiInvalidMethodCall:
                return R.string.api_invalid_method_call;
            case ApiAccountWithSameMobileAndFirstNameAlreadyExists:
                return R.string.api_account_with_same_mobile_and_first_name_already_exists;
            case ApiAccountWithSameMobileAlreadyExists:
                return R.string.api_account_with_same_mobile_already_exist;
            case ApiSuppliedEmailIsNotValid:
                return R.string.api_supplied_email_is_not_valid;
            case ApiTherapistIsNotAvailable:
                return R.string.api_therapist_is_not_available;
            case ApiUnhandledExceptionInApi:
                return R.string.api_unhandled_exception_in_api;
            case ApiExceptionInnerApi:
                return R.string.api_exception_inner_api;
            case ApiRoomIsNotAvailable:
                return R.string.api_room_is_not_available;
            case ApiErrorSavingAppointment:
                return R.string.api_error_saving_appointment;
            case ApiRoomNotFound:
                return R.string.api_room_not_found;
            case ApiAppointmentCreationError:
                return R.string.api_appointment_creation_error;
            case ApiErrorInConnection:
                return R.string.api_error_in_connection;
            case ApiCenterCouldNotBeCreated:
                return R.string.api_center_could_not_be_created;
            case ApiCenterDoesNotHaveRequestedService:
                return R.string.api_center_does_not_have_requested_services;
            case ApiErrorWhileAddingPayment:
                return R.string.api_error_while_adding_payment;
            case ApiTherapistIsInvalidOrCouldNotBeAssigned:
                return R.string.api_therapist_is_invalid_or_could_not_be_assigned;
            case ApiServiceTimeNotFound:
                return R.string.api_service_time_not_found;
            // 302 is handled like any other code. Although it shares the 3xx range, it has its own
            // message and gets no special redirect handling.
            case ObjectMoved:
                return R.string.object_moved;
            case ObjectNotFound:
                return R.string.object_not_found;
            case UserNotFound:
                return R.string.user_not_found;
            case UserProfileNotFound:
                return R.string.user_profile_not_found;
            case CenterNotFound:
                return R.string.center_not_found;
            case ProductNotFound:
                return R.string.product_not_found;
            case AppointmentNotFound:
                return R.string.appointment_not_found;
            case CountryNotFound:
                return R.string.country_not_found;
            case ServiceNotFound:
                return R.string.service_not_found;
            case TherapistNotFound:
                return R.string.therapist_not_found;
            case EmployeeNotFound:
                return R.string.employee_not_found;
            case UserAlreadyExists:
                return R.string.user_already_exists;
            case InvoiceNotFound:
                return R.string.invoice_not_found;
            case InvoiceNotPaidInFull:
                return R.string.invoice_not_paid_in_full;
            case InvoiceAlreadyUsed:
                return R.string.invoice_already_used;
            case PaymentAccountNotFound:
                return R.string.payment_account_not_found;
            case ServiceAlreadyStarted:
                return R.string.service_already_started;
            case ServiceAlreadyCompleted:
                return R.string.service_already_completed;
            case PaymentGatewayNotFound:
                return R.string.payment_gateway_not_found;
            case InvoiceStillPending:
                return R.string.invoice_still_pending;
            case DiscountInvalid:
                return R.string.discount_invalid;
            case DiscountValueMismatch:
                return R.string.discount_value_mismatch;
            case InvoiceInvalid:
                return R.string.invoice_invalid;
            case InvoiceItemInvalid:
                return R.string.invoice_item_invalid;
            case InvoiceItemPriceMismatch:
                return R.string.invoice_item_price_mismatch;
            case DiscountsCannotBeMultiple:
                return R.string.discounts_cannot_be_multiple;
            case InvoiceIsOld:
                return R.string.invoice_is_old;
            case CityNotFound:
                return R.string.city_not_found;
            case GiftCardCouldNotBeApplied:
                return R.string.gift_card_could_not_be_applied;
            case GiftCardHasNoBalance:
                return R.string.gift_card_has_no_balance;
            case GiftCardNotFound:
                return R.string.gift_card_not_found;
            case TherapistNotAvailable:
                return R.string.therapist_not_available;
            case UserNotAuthorized:
                return R.string.user_not_authorized;
            case AccountNotFound:
                return R.string.account_not_found;
            case MaxDiscountExceeded:
                return R.string.max_discount_exceeded;
            case UserCodeAlreadyExists:
                return R.string.user_code_already_exists;
            case UserEmailAlreadyExists:
                return R.string.user_email_already_exists;
            case StartDateNotProvided:
                return R.string.start_date_not_provided;
            case DateNotProvided:
                return R.string.date_not_provided;
            case CouponCodeNotProvided:
                return R.string.coupon_code_not_provided;
            case CouponCodeInvalid:
                return R.string.coupon_code_invalid;
            case TherapistBusy:
                return R.string.therapist_busy;
            case GiftCardAlreadySold:
                return R.string.gift_card_already_sold;
            case EmployeeScheduleNotFound:
                return R.string.employee_schedule_not_found;
            case EmployeeAlreadyCheckedIn:
                return R.string.employee_already_checked_in;
            case EmployeeAlreadyCheckedOut:
                return R.string.employee_already_checked_out;
            case InvoiceItemAlreadyRefunded:
                return R.string.invoice_item_already_refunded;
            case InvoiceRefundAmountExceedsLimit:
                return R.string.invoice_refund_amount_exceeds_limit;
            case CardTransactionNotFound:
                return R.string.card_transaction_not_found;
            case CardRefundFailed:
                return R.string.card_refund_failed;
            case CardRefundSuccessfulButBackEndCouldNotBeUpdated:
                return R.string.card_refund_successful_but_back_end_could_not_be_updated;
            case InvoiceCouldNotBeRefunded:
                return R.string.invoice_could_not_be_refunded;
            case CardCouldNotBeSavedOnFile:
                return R.string.card_could_not_be_saved_on_file;
            case ExcessPaymentMade:
                return R.string.excess_payment_made;
            case PaymentIsAlreadyMade:
                return R.string.payment_is_already_made;
            case PaymentOrderCouldNotBeCreated:
                return R.string.payment_order_could_not_be_created;
            case PaymentGatewayNotConfigured:
                return R.string.payment_gateway_not_configured;
            case StripeAccountNotCreated:
                return R.string.stripe_account_not_created;
            case StripeNotSupportedInCountry:
                return R.string.stripe_not_supported_in_country;
            case InvoiceItemPriceNotAdjusted:
                return R.string.invoice_item_price_not_adjusted;
            case PayworksAccountNotCreated:
                return R.string.payworks_account_not_created;
            case TipAmountExceeded:
                return R.string.tip_amount_exceeded;
            case DiscountNotAllowed:
                return R.string.discount_not_allowed;
            case PayworksReaderNotAdded:
                return R.string.payworks_reader_not_added;
            case MembershipCannotBeUnApplied:
                return R.string.membership_cannot_be_un_applied;
            case CashRegisterAlreadyInUse:
                return R.string.cash_register_already_in_use;
            case CashRegisterNotFound:
                return R.string.cash_register_not_found;
            case AppointmentDateNotFound:
                return R.string.appointment_date_not_found;
            case ServiceCouldNotBeAdded:
                return R.string.service_could_not_be_added;
            case ServiceCouldNotBeUpdated:
                return R.string.service_could_not_be_updated;
            case UserNameAlreadyExists:
                return R.string.user_name_already_exists;
            case CustomFieldsCouldNotBeSaved:
                return R.string.custom_fields_could_not_be_saved;
            case InvoiceAlreadyClosed:
                return R.string.invoice_already_closed;
            case AppointmentCouldNotBeUpdated:
                return R.string.appointment_could_not_be_updated;
            case InvoiceCouldNotBeUpdated:
                return R.string.invoice_could_not_be_updated;
            case GuestMandatoryFieldsMissing:
                return R.string.guest_mandatory_fields_missing;
            case MobileNumberNotInLengthRange:
                return R.string.mobile_number_not_in_length_range;
            case EmailIsNotValid:
                return R.string.email_is_not_valid;
            case CountryIsNotValid:
                return R.string.country_is_not_valid;
            case NationalityIsNotValid:
                return R.string.nationality_is_not_valid;
            case StateIsNotValid:
                return R.string.state_is_not_valid;
            case TransactionIdIsNotValid:
                return R.string.transaction_id_is_not_valid;
            case PaymentProcessorNotFound:
                return R.string.payment_processor_not_found;
            case GiftCardWithTaxNotImplemented:
                return R.string.gift_card_with_tax_not_implemented;
            case GiftCardNotSupportedForPayingTips:
                return R.string.gift_card_not_supported_for_paying_tips;
            case GiftCardNotSupportedForPayingItemsInInvoice:
                return R.string.gift_card_not_supported_for_paying_items_in_invoice;
            case GroupInvoicePaymentNotSupported:
                return R.string.group_invoice_payment_not_supported;
            case SSGAmountCouldNotBeUpdated:
                return R.string.s_s_g_amount_could_not_be_updated;
            case LoyaltyPointsNotFoundForUser:
                return R.string.loyalty_points_not_found_for_user;
            case LoyaltyPointsCouldNotBeAppliedToTheItemsInInvoice:
                return R.string.loyalty_points_could_not_be_applied_to_the_items_in_invoice;
            case LoyaltyPointsRedemptionCannotExceedMaxThreshold:
                return R.string.loyalty_points_redemption_cannot_exceed_max_threshold;
            case LoyaltyPointsBalanceNotSufficient:
                return R.string.loyalty_points_balance_not_sufficient;
            case GiftCardCannotBeUsedToPayNonEligibleItemsInInvoice:
                return R.string.gift_card_cannot_be_used_to_pay_non_eligible_items_in_invoice;
            case GiftCardNotSupportedForPayingGratuity:
                return R.string.gift_card_not_supported_for_paying_gratuity;
            // From here the 500 to 508 block is mapped, each to a resource whose name mirrors the
            // constant name.
            case InternalServerError:
                return R.string.internal_server_error;
            case NullArgument:
                return R.string.null_argument;
            case InvalidInput:
                return R.string.invalid_input;
            case MissingInput:
                return R.string.missing_input;
            case NotImplemented:
                return R.string.not_implemented;
            case SqlException:
                return R.string.sql_exception;
            case IOException:
                return R.string.io_exception;
            case EntityException:
                return R.string.entity_exception;
            case PersistenceError:
                return R.string.persistence_error;
            // The 4000 block is mapped last. GuestNoteNotFound, also in this block, is handled at
            // the top of the switch.
            case LoyaltyPointsRedemptionShouldExceedMinThreshold:
                return R.string.loyalty_points_redemption_should_exceed_min_threshold;
            case LoyaltyPointExchangeRateNotSet:
                return R.string.loyalty_point_exchange_rate_not_set;
            case InvalidPaymentAmount:
                return R.string.invalid_payment_amount;
            case SSGAmountCannotBeLessThanPaidAmount:
                return R.string.s_s_g_amount_cannot_be_less_than_paid_amount;
            case ApplyingMembershipWithRedemptionsOnProductsNotSupported:
                return R.string.applying_membership_with_redemptions_on_products_not_supported;
            case MembershipUserNotFound:
                return R.string.membership_user_not_found;
            case MembershipWithoutTaxNotSupported:
                return R.string.membership_without_tax_not_supported;
            // Any code not listed, including negatives, zero and the gaps noted above, reaches
            // this branch. The -1 sentinel is what getErrorMessage tests to choose defaultMsg.
            default:
                return -1;
        }
    }
}

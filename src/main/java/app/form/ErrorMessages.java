/*
 * Turns numeric error codes into user-facing text. getMessageForCode maps known codes to localized
 * string resources, and getErrorMessage uses that result or falls back to the caller's own
 * message. An empty string is the shared signal for an unknown code, so both methods depend on the
 * default branch returning "". Known codes sit in blocks: 302, most of 404 to 499, 4000 to 4006
 * plus 4009, 500 to 508, 600 to 603 and 700 to 718.
 */
package app.form;

import android.content.Context;

import com.cytevik.mpos.R;

import resources2.Localizer;

public class ErrorMessages {

    /**
     * Example: code 404 yields the object_not_found string, which is then passed through localize;
     * code 999 yields "", so the supplied errorMessage is returned unchanged, null included.
     */
    public static String getErrorMessage(Context context, int errorCode, String errorMessage) {

        String message = getMessageForCode(errorCode);
        // A known code whose resource resolves to an empty string looks the same as an unknown
        // code here, so it also falls back to errorMessage.
        if (message.equals(""))
            return errorMessage;
        else
            return Localizer.getInstance().localize(message);

    }

    /**
     * Each case returns immediately, so the order of cases has no effect and no case falls through
     * into the next one.
     */
    public static String getMessageForCode(int errorCode) {

        switch (errorCode) {


            // 302 is the only code below 400 with a message; neighbouring codes such as 301 or 303
            // reach the default and return an empty string.
            case 302:
                return Localizer.getInstance().getString(R.string.object_moved);
            // The 4xx block starts at 404; 408, 415 and 416 have no case and so return an empty
            // string, letting the caller's message through.
            case 404:
                return Localizer.getInstance().getString(R.string.object_not_found);
            case 405:
                return Localizer.getInstance().getString(R.string.user_not_found);
            case 406:
                return Localizer.getInstance().getString(R.string.user_profile_not_found);
            case 407:
                return Localizer.getInstance().getString(R.string.center_not_found);
            case 409:
                return Localizer.getInstance().getString(R.string.product_not_found);
            case 410:
                return Localizer.getInstance().getString(R.string.appointment_not_found);
            case 411:
                return Localizer.getInstance().getString(R.string.country_not_found);
            case 412:
                return Localizer.getInstance().getString(R.string.service_not_found);
            case 413:
                return Localizer.getInstance().getString(R.string.therapist_not_found);
            case 414:
                return Localizer.getInstance().getString(R.string.employee_not_found);
            // 417 maps to the user_already_exists resource; the separate duplicate cases for user
            // code, email and user name use 441, 442 and 476.
            case 417:
                return Localizer.getInstance().getString(R.string.user_already_exists);
            case 418:
                return Localizer.getInstance().getString(R.string.invoice_not_found);
            case 419:
                return Localizer.getInstance().getString(R.string.invoice_not_paid_in_full);
            case 420:
                return Localizer.getInstance().getString(R.string.invoice_already_used);
            case 421:
                return Localizer.getInstance().getString(R.string.payment_account_not_found);
            case 422:
                return Localizer.getInstance().getString(R.string.service_already_started);
            case 423:
                return Localizer.getInstance().getString(R.string.service_already_completed);
            case 424:
                return Localizer.getInstance().getString(R.string.payment_gateway_not_found);
            case 425:
                return Localizer.getInstance().getString(R.string.invoice_still_pending);
            // 426 to 432 map to discount and invoice validation resources, including the price
            // mismatch and multiple-discount cases.
            case 426:
                return Localizer.getInstance().getString(R.string.discount_invalid);
            case 427:
                return Localizer.getInstance().getString(R.string.discount_value_mismatch);
            case 428:
                return Localizer.getInstance().getString(R.string.invoice_invalid);
            case 429:
                return Localizer.getInstance().getString(R.string.invoice_item_invalid);
            case 430:
                return Localizer.getInstance().getString(R.string.invoice_item_price_mismatch);
            case 431:
                return Localizer.getInstance().getString(R.string.discounts_cannot_be_multiple);
            case 432:
                return Localizer.getInstance().getString(R.string.invoice_is_old);
            case 433:
                return Localizer.getInstance().getString(R.string.city_not_found);
            // 434 to 436 and 448 map to gift card application, balance, lookup and already-sold
            // resources.
            case 434:
                return Localizer.getInstance().getString(R.string.gift_card_could_not_be_applied);
            case 435:
                return Localizer.getInstance().getString(R.string.gift_card_has_no_balance);
            case 436:
                return Localizer.getInstance().getString(R.string.gift_card_not_found);
            case 437:
                return Localizer.getInstance().getString(R.string.therapist_not_available);
            case 438:
                return Localizer.getInstance().getString(R.string.user_not_authorized);
            case 439:
                return Localizer.getInstance().getString(R.string.account_not_found);
            case 440:
                return Localizer.getInstance().getString(R.string.max_discount_exceeded);
            case 441:
                return Localizer.getInstance().getString(R.string.user_code_already_exists);
            case 442:
                return Localizer.getInstance().getString(R.string.user_email_already_exists);
            case 443:
                return Localizer.getInstance().getString(R.string.start_date_not_provided);
            case 444:
                return Localizer.getInstance().getString(R.string.date_not_provided);
            case 445:
                return Localizer.getInstance().getString(R.string.coupon_code_not_provided);
            case 446:
                return Localizer.getInstance().getString(R.string.coupon_code_invalid);
            case 447:
                return Localizer.getInstance().getString(R.string.therapist_busy);
            case 448:
                return Localizer.getInstance().getString(R.string.gift_card_already_sold);
            case 449:
                return Localizer.getInstance().getString(R.string.employee_schedule_not_found);
            case 450:
                return Localizer.getInstance().getString(R.string.employee_already_checked_in);
            case 451:
                return Localizer.getInstance().getString(R.string.employee_already_checked_out);
            // 452 to 458 map to invoice refund, card transaction, card refund and card-on-file
            // resources.
            case 452:
                return Localizer.getInstance().getString(R.string.invoice_item_already_refunded);
            case 453:
                return Localizer.getInstance().getString(R.string.invoice_refund_amount_exceeds_limit);
            case 454:
                return Localizer.getInstance().getString(R.string.card_transaction_not_found);
            case 455:
                return Localizer.getInstance().getString(R.string.card_refund_failed);
            case 456:
                return Localizer.getInstance().getString(R.string.card_refund_successful_but_back_end_could_not_be_updated);
            case 457:
                return Localizer.getInstance().getString(R.string.invoice_could_not_be_refunded);
            case 458:
                return Localizer.getInstance().getString(R.string.card_could_not_be_saved_on_file);
            case 459:
                return Localizer.getInstance().getString(R.string.excess_payment_made);
            case 460:
                return Localizer.getInstance().getString(R.string.payment_is_already_made);
            case 461:
                return Localizer.getInstance().getString(R.string.payment_order_could_not_be_created);
            // 462 to 469 map mostly to payment gateway and processor account setup resources, with
            // 467 and 468 covering tip amount and discount limits in between.
            case 462:
                return Localizer.getInstance().getString(R.string.payment_gateway_not_configured);
            case 463:
                return Localizer.getInstance().getString(R.string.stripe_account_not_created);
            case 464:
                return Localizer.getInstance().getString(R.string.stripe_not_supported_in_country);
            case 465:
                return Localizer.getInstance().getString(R.string.invoice_item_price_not_adjusted);
            case 466:
                return Localizer.getInstance().getString(R.string.payworks_account_not_created);
            case 467:
                return Localizer.getInstance().getString(R.string.tip_amount_exceeded);
            case 468:
                return Localizer.getInstance().getString(R.string.discount_not_allowed);
            case 469:
                return Localizer.getInstance().getString(R.string.payworks_reader_not_added);
            case 470:
                return Localizer.getInstance().getString(R.string.membership_cannot_be_un_applied);
            // 471 and 472 map to the cash register in-use and not-found resources.
            case 471:
                return Localizer.getInstance().getString(R.string.cash_register_already_in_use);
            case 472:
                return Localizer.getInstance().getString(R.string.cash_register_not_found);
            case 473:
                return Localizer.getInstance().getString(R.string.appointment_date_not_found);
            case 474:
                return Localizer.getInstance().getString(R.string.service_could_not_be_added);
            case 475:
                return Localizer.getInstance().getString(R.string.service_could_not_be_updated);
            case 476:
                return Localizer.getInstance().getString(R.string.user_name_already_exists);
            case 477:
                return Localizer.getInstance().getString(R.string.custom_fields_could_not_be_saved);
            case 478:
                return Localizer.getInstance().getString(R.string.invoice_already_closed);
            case 479:
                return Localizer.getInstance().getString(R.string.appointment_could_not_be_updated);
            case 480:
                return Localizer.getInstance().getString(R.string.invoice_could_not_be_updated);
            // 481 to 487 map to guest input validation resources such as mandatory fields, mobile
            // length, email, country, nationality, state and transaction id.
            case 481:
                return Localizer.getInstance().getString(R.string.guest_mandatory_fields_missing);
            case 482:
                return Localizer.getInstance().getString(R.string.mobile_number_not_in_length_range);
            case 483:
                return Localizer.getInstance().getString(R.string.email_is_not_valid);
            case 484:
                return Localizer.getInstance().getString(R.string.country_is_not_valid);
            case 485:
                return Localizer.getInstance().getString(R.string.nationality_is_not_valid);
            case 486:
                return Localizer.getInstance().getString(R.string.state_is_not_valid);
            case 487:
                return Localizer.getInstance().getString(R.string.transaction_id_is_not_valid);
            case 488:
                return Localizer.getInstance().getString(R.string.payment_processor_not_found);
            // 489 to 491, 498 and 499 map to resources about what gift cards cannot pay for, such
            // as tips, gratuity and non-eligible items.
            case 489:
                return Localizer.getInstance().getString(R.string.gift_card_with_tax_not_implemented);
            case 490:
                return Localizer.getInstance().getString(R.string.gift_card_not_supported_for_paying_tips);
            case 491:
                return Localizer.getInstance().getString(R.string.gift_card_not_supported_for_paying_items_in_invoice);
            case 492:
                return Localizer.getInstance().getString(R.string.group_invoice_payment_not_supported);
            case 493:
                return Localizer.getInstance().getString(R.string.s_s_g_amount_could_not_be_updated);
            // 494 to 497, together with 4000 and 4001 further down, form the loyalty points
            // messages.
            case 494:
                return Localizer.getInstance().getString(R.string.loyalty_points_not_found_for_user);
            case 495:
                return Localizer.getInstance().getString(R.string.loyalty_points_could_not_be_applied_to_the_items_in_invoice);
            case 496:
                return Localizer.getInstance().getString(R.string.loyalty_points_redemption_cannot_exceed_max_threshold);
            case 497:
                return Localizer.getInstance().getString(R.string.loyalty_points_balance_not_sufficient);
            case 498:
                return Localizer.getInstance().getString(R.string.gift_card_cannot_be_used_to_pay_non_eligible_items_in_invoice);
            case 499:
                return Localizer.getInstance().getString(R.string.gift_card_not_supported_for_paying_gratuity);


            // Four-digit codes continue past 499 with 4000 to 4006 and 4009, while 4007 and 4008
            // have no case; they sit before 500 in the switch, but since every case returns,
            // placement does not change the lookup.
            case 4000:
                return Localizer.getInstance().getString(R.string.loyalty_points_redemption_should_exceed_min_threshold);
            case 4001:
                return Localizer.getInstance().getString(R.string.loyalty_point_exchange_rate_not_set);
            case 4002:
                return Localizer.getInstance().getString(R.string.invalid_payment_amount);
            case 4003:
                return Localizer.getInstance().getString(R.string.s_s_g_amount_cannot_be_less_than_paid_amount);
            // 4004 to 4006 map to membership resources covering product redemptions, missing
            // membership user and membership without tax.
            case 4004:
                return Localizer.getInstance().getString(R.string.applying_membership_with_redemptions_on_products_not_supported);
            case 4005:
                return Localizer.getInstance().getString(R.string.membership_user_not_found);
            case 4006:
                return Localizer.getInstance().getString(R.string.membership_without_tax_not_supported);
            case 4009:
                return Localizer.getInstance().getString(R.string.could_not_find_guest_note);
            // 500 to 508 map to generic server-side failure resources such as
            // internal_server_error, sql_exception and persistence_error.
            case 500:
                return Localizer.getInstance().getString(R.string.internal_server_error);
            case 501:
                return Localizer.getInstance().getString(R.string.null_argument);
            case 502:
                return Localizer.getInstance().getString(R.string.invalid_input);
            case 503:
                return Localizer.getInstance().getString(R.string.missing_input);
            case 504:
                return Localizer.getInstance().getString(R.string.not_implemented);
            case 505:
                return Localizer.getInstance().getString(R.string.sql_exception);
            case 506:
                return Localizer.getInstance().getString(R.string.io_exception);
            case 507:
                return Localizer.getInstance().getString(R.string.entity_exception);
            case 508:
                return Localizer.getInstance().getString(R.string.persistence_error);

            // 600 to 603 map to password mismatch, password expiry, permission and referral code
            // resources.
            case 600:
                return Localizer.getInstance().getString(R.string.password_mismatch);
            case 601:
                return Localizer.getInstance().getString(R.string.password_expired);
            case 602:
                return Localizer.getInstance().getString(R.string.no_permission);
            case 603:
                return Localizer.getInstance().getString(R.string.referral_code_invalid);

            // 700 to 718 is a contiguous block of api_ prefixed resources with no gaps.
            case 700:
                return Localizer.getInstance().getString(R.string.api_version_mismatch);
            case 701:
                return Localizer.getInstance().getString(R.string.api_authentication_failed);
            case 702:
                return Localizer.getInstance().getString(R.string.api_invalid_method_call);
            case 703:
                return Localizer.getInstance().getString(R.string.api_account_with_same_mobile_and_first_name_already_exists);
            case 704:
                return Localizer.getInstance().getString(R.string.api_account_with_same_mobile_already_exist);
            case 705:
                return Localizer.getInstance().getString(R.string.api_supplied_email_is_not_valid);
            case 706:
                return Localizer.getInstance().getString(R.string.api_therapist_is_not_available);
            case 707:
                return Localizer.getInstance().getString(R.string.api_unhandled_exception_in_api);
            case 708:
                return Localizer.getInstance().getString(R.string.api_exception_inner_api);
            case 709:
                return Localizer.getInstance().getString(R.string.api_room_is_not_available);
            case 710:
                return Localizer.getInstance().getString(R.string.api_error_saving_appointment);
            case 711:
                return Localizer.getInstance().getString(R.string.api_room_not_found);
            case 712:
                return Localizer.getInstance().getString(R.string.api_appointment_creation_error);
            case 713:
                return Localizer.getInstance().getString(R.string.api_error_in_connection);
            case 714:
                return Localizer.getInstance().getString(R.string.api_center_could_not_be_created);
            case 715:
                return Localizer.getInstance().getString(R.string.api_center_does_not_have_requested_services);
            case 716:
                return Localizer.getInstance().getString(R.string.api_error_while_adding_payment);
            case 717:
                return Localizer.getInstance().getString(R.string.api_therapist_is_invalid_or_could_not_be_assigned);
            case 718:
                return Localizer.getInstance().getString(R.string.api_service_time_not_found);


            // Any other code, including zero and negatives, returns the empty string that
            // getErrorMessage treats as unknown.
            default:

                return "";

        }
    }
}

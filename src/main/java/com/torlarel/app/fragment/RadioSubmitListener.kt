/*
 * Handles the submit button of a radio-choice report dialog: it checks that an option is picked,
 * disables submit and sends the picked option's text with discount, store and location data
 * through reportDiscount. clickType picks the host: 0 means a CouponRedeemFragment answered by
 * SupportTicketCallback, any other value a RedeemFragment answered by SupportTicketCallback2. The
 * callback receives the dialog's views and the dialog itself so it can update them once the
 * request finishes.
 */
package com.torlarel.app.fragment

import android.app.Dialog
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import com.torlarel.app.model.AppVersion
import app.core.AppRoutes
import androidx.fragment.app.Fragment
import app.remote.NotificationRegistrar
import com.torlarel.app.model.BaseResponse
import retrofit2.Callback

class RadioSubmitListener(
    private val radioGroup: RadioGroup,
    private val owner: Fragment,
    private val submitButton: Button,
    private val radioContainer: View,
    private val actionButton: Button,
    private val statusView: TextView,
    private val appConfig: AppVersion.AppConfig,
    private val scrollView: ScrollView,
    private val titleView: TextView,
    private val contentLayout: LinearLayout,
    private val dialog: Dialog,
    private val clickType: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (clickType == 0) {
            val fragment = owner as CouponRedeemFragment
            val checkedId = radioGroup.checkedRadioButtonId
            // RadioGroup reports -1 when no button is checked, so nothing is sent and only a toast
            // is shown.
            if (checkedId == -1) {
                Toast.makeText(fragment.activity?.applicationContext, "Field cannot be empty", Toast.LENGTH_SHORT).show()
            } else {
                // Submit is made unclickable before the request so repeated taps cannot enqueue a
                // second report; this listener never re-enables it.
                submitButton.isClickable = false
                val radioButton = radioContainer.findViewById<View>(checkedId) as RadioButton
                val discountData = fragment.discountData
                val discountId = discountData?.id ?: ""
                // Missing values fall back: with no discount data, discountId is "" and storeId 0;
                // with discount data but no current store, storeId is also 0.
                val storeId = if (fragment.discountData != null) {
                    AppRoutes.currentStore?.id ?: 0
                } else 0
                val rtService = NotificationRegistrar.rtService
                val txt = radioButton.text.toString()
                // locationManager must be set before submit, as the !! operator throws on null.
                val lat = fragment.locationManager!!.getLatitude().toFloat()
                val lng = fragment.locationManager!!.getLongitude().toFloat()
                // enqueue sends the request asynchronously and returns at once; the outcome is
                // handled only by the callback.
                rtService.reportDiscount("", txt, "", storeId, discountId, lat, lng).enqueue(
                    SupportTicketCallback(fragment, actionButton, statusView, appConfig, scrollView, titleView, radioContainer, submitButton, contentLayout, dialog) as Callback<BaseResponse>
                )
            }
        } else {
            val fragment = owner as RedeemFragment
            val checkedId = radioGroup.checkedRadioButtonId
            if (checkedId == -1) {
                Toast.makeText(fragment.activity?.applicationContext, "Field cannot be empty", Toast.LENGTH_SHORT).show()
            } else {
                submitButton.isClickable = false
                val radioButton = radioContainer.findViewById<View>(checkedId) as RadioButton
                val discountId = fragment.redeemData.id
                // Unlike clickType 0, the store id here does not depend on the discount data, only
                // on whether a current store is set.
                val storeId = AppRoutes.currentStore?.id ?: 0
                val rtService = NotificationRegistrar.rtService
                val txt = radioButton.text.toString()
                val lat = fragment.locationManager!!.getLatitude().toFloat()
                val lng = fragment.locationManager!!.getLongitude().toFloat()
                rtService.reportDiscount("", txt, "", storeId, discountId, lat, lng).enqueue(
                    SupportTicketCallback2(fragment, actionButton, statusView, appConfig, scrollView, titleView, radioContainer, submitButton, contentLayout, dialog) as Callback<BaseResponse>
                )
            }
        }
    }
}

/*
 * Wraps one service ticket and maps its status code and comment state to a status icon, visibility
 * constants, an evaluation prompt and navigation to the evaluation screen. isGoToEvaluation is the
 * shared rule: comments are enabled, no comment exists yet, and the status is 5 or 6.
 * isShowEvaluation and isShowGoToEvaluation build on that rule in opposite ways, so the existing
 * comment and the prompt are never both visible.
 */
package com.zenvotia.tenant.bean.viewmodel;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.zenvotia.tenant.R;
import com.zenvotia.tenant.bean.ServiceBean;
import com.zenvotia.tenant.ui.activity.service.EvaluationActivity;

public class ServiceViewModel {

    private ServiceBean mServiceBean;

    public ServiceViewModel(ServiceBean serviceBean) {
        mServiceBean = serviceBean;
    }

    /**
     * Statuses 1 to 4 share the accepted icon; any unlisted status leaves the id at 0.
     */
    public int switchStatusImage() {
        int statusIconId = 0;
        switch (mServiceBean.getTicket_status()) {

            case 0:
                statusIconId = R.drawable.icon_service_not_accepted;
                break;
            case 1:
            case 2:
            case 3:
            case 4:
                statusIconId = R.drawable.icon_service_accepted;
                break;
            case 5:
                statusIconId = R.drawable.icon_service_complete;
                break;
            case 6:
                statusIconId = R.drawable.icon_service_cancel;
                break;
        }
        return statusIconId;
    }

    public boolean isGoToEvaluation() {
        return mServiceBean.isShow_comment() && TextUtils.isEmpty(mServiceBean.getComment()) && (mServiceBean.getTicket_status() == 5 || mServiceBean.getTicket_status() == 6);
    }

    public CharSequence showEvaluationComment() {
        if (isGoToEvaluation()) {
            // The span runs from index 0 to the text length, so the whole prompt is coloured.
            SpannableString spannableString = new SpannableString("去评价");
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#61A71F"));
            spannableString.setSpan(foregroundColorSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        } else {
            return mServiceBean.getComment();
        }
    }

    /**
     * Does nothing unless an evaluation is pending. The context must be an Activity or the cast
     * throws ClassCastException. Request code 1001 is what the caller's onActivityResult receives
     * back.
     */
    public void skipToEvaluationActivity(Context context, boolean isShowComment) {
        if (isGoToEvaluation()) {
            Intent intent = new Intent(context, EvaluationActivity.class);
            intent.putExtra("serviceId", mServiceBean.getId());
            intent.putExtra("IS_GO_BACK_SERVICE_DETAIL", isShowComment);
            ((Activity) context).startActivityForResult(intent, 1001);
        }
    }

    /**
     * Statuses 5 and 6 hide the cancel button; all other statuses show it.
     */
    public int isCancelButtonVisible() {
        return 6 == mServiceBean.getTicket_status() || 5 == mServiceBean.getTicket_status() ?
                GONE : VISIBLE;
    }

    public int isShowComment() {
        return mServiceBean.isShow_comment()
                ? VISIBLE : GONE;
    }

    public int isShowEvaluation() {
        return mServiceBean.isShow_comment() && (mServiceBean.getTicket_status() == 5 || mServiceBean.getTicket_status() == 6) && !isGoToEvaluation()
                ? VISIBLE : GONE;
    }

    public int isShowGoToEvaluation() {
        return isGoToEvaluation() ? VISIBLE : GONE;
    }
}

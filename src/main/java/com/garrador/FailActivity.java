/*
 * Reports a failed detection to the listener held by the LiveBilder singleton, then closes at once
 * without showing any layout. The reason code in the launching intent's "result" bundle is matched
 * against fixed code strings, each mapped to a string resource looked up by name. The listener
 * receives that text after a fixed label.
 */
package com.garrador;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.garrador.utils.FileUtils;
import com.garrador.utils.LogUtil;
import com.garrador.utils.StringUtils;

/**
 * 
 * <pre>
 * 检测失败提醒提醒
 * </pre>
 * 
 */

public class FailActivity extends Activity {
	
	private final String TAG = FailActivity.class.getSimpleName();
	private TextView messageView = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The launching intent must carry a "result" bundle extra, which getFailMessage reads
		// before the callback fires; the listener is notified before finish, while onCreate is
		// still running.
		LiveBilder.getInstance().getListener().onError("检测失败:"+getFailMessage());
		// Finishing inside onCreate means no content view is ever set, so the activity only relays
		// the failure.
		this.finish();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * Resolves mRezion to localized text; identifier keeps 0 when the code matches none of the
	 * branches below.
	 */
	private String getFailMessage(){
		Bundle bundle = getIntent().getBundleExtra("result");
		String mMove = bundle.getString("mMove");
		String mRezion = bundle.getString("mRezion");
		LogUtil.i(TAG, "35 mRezion = "+mRezion);
		int identifier = 0;
		// Codes are compared as strings, so "-1006" selects htjc_fail_remind_timeout, and the
		// listener then receives "检测失败:" followed by that resource's text.
		if(StringUtils.isStrEqual(mRezion, "-1012")){// 默认系统错误 
			identifier = FileUtils.getResIdByTypeAndName(
					getApplicationContext(), "string",
					"htjc_fail_remind_default");
		} else if(StringUtils.isStrEqual(mRezion, "-1002")){  //人脸缺失
			identifier = FileUtils.getResIdByTypeAndName(
					getApplicationContext(), "string",
					"htjc_fail_remind_noface");
		} else if(StringUtils.isStrEqual(mRezion, "-1003")){  //多人脸
			identifier = FileUtils.getResIdByTypeAndName(
					getApplicationContext(), "string",
					"htjc_fail_remind_moreface");
		} else if(StringUtils.isStrEqual(mRezion, "-1004")){ //活体检测不通过
			identifier = FileUtils.getResIdByTypeAndName(
					getApplicationContext(), "string",
					"htjc_fail_remind_notlive");
		} else if(StringUtils.isStrEqual(mRezion, "-1005")){// 动作类型不对
			identifier = FileUtils.getResIdByTypeAndName(
					getApplicationContext(), "string",
					"htjc_fail_remind_badmovementtype");
			
		} else if(StringUtils.isStrEqual(mRezion, "-1006")){//超时
			identifier = FileUtils.getResIdByTypeAndName(
					getApplicationContext(), "string",
					"htjc_fail_remind_timeout");
		} else if(StringUtils.isStrEqual(mRezion, "-1007")){//PGP校验失败 
			identifier = FileUtils.getResIdByTypeAndName(
					getApplicationContext(), "string",
					"htjc_fail_remind_pgp_fail");
			
		} else if(StringUtils.isStrEqual(mRezion, "-1008")){//3D静态攻击
			identifier = FileUtils.getResIdByTypeAndName(
					getApplicationContext(), "string",
					"htjc_fail_remind_3d");
		} else if(StringUtils.isStrEqual(mRezion, "-1009")){//颜色检测失败
			identifier = FileUtils.getResIdByTypeAndName(
					getApplicationContext(), "string",
					"htjc_fail_remind_badcolor");
		} else if(StringUtils.isStrEqual(mRezion, "-1010")){//动作连贯性错误（动作未连贯(当动作连贯性选项为true时，动作必须连贯)）
			identifier = FileUtils.getResIdByTypeAndName(
					getApplicationContext(), "string",
					"htjc_fail_remind_badcontinuity");
		} else if(StringUtils.isStrEqual(mRezion, "-1011")){//动作异常
			identifier = FileUtils.getResIdByTypeAndName(
					getApplicationContext(), "string",
					"htjc_fail_remind_abnormality");
		}  else if(StringUtils.isStrEqual(mRezion, "14")){//14 动作超时
			identifier = FileUtils.getResIdByTypeAndName(
					getApplicationContext(), "string",
					"htjc_guide_time_out");
		}
		// For an unmatched code the method returns "", so onError gets only the "检测失败:" label.
		if(identifier==0){
			return "";
		}
		return getString(identifier);
	}
}

/*
 * Runs on the given Looper and turns card-read progress, read results, password-sync steps and
 * read failures into log lines, EventBus posts and controller calls. Follow-up work such as
 * another sync round, the Yisu task or a failure disconnect is posted to controller.handler 500 ms
 * later rather than run inline. Each case reads and writes controller fields directly.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.ypy.eventbus.EventBus;

import java.util.Date;

/**
 * 处理读卡进度、读卡结果、密码同步与断开连接等消息。
 */
final class LockCommandHandler extends Handler {

	final BleConnCtrl controller;

    LockCommandHandler(BleConnCtrl controller, Looper looper)
    {
        super(looper);
        this.controller = controller;
    }

    @Override
    public final void handleMessage(Message message)
    {
        super.handleMessage(message);
        Logger2.info("BleConnCtrl", "msg=" + message.what);
        switch(message.what)
        {
        case 10000001:
            Logger2.info("BleConnCtrl", "开始读卡...");
            break;

        case 20000002:
            Logger2.info("BleConnCtrl", "读卡中...");
            // message.obj must be an Integer: another type throws ClassCastException, and null
            // throws NullPointerException on unboxing. Only steps up to 49 are reported, doubled
            // as a percentage, e.g. step 30 shows "60%" and step 49 shows 98%.
            controller.step = ((Integer)message.obj).intValue();
            if(controller.step <= 49)
            {
                Logger2.info("BleConnCtrl", "读卡通讯中..." + (controller.step << 1) + "%...");
                EventBus.getDefault().post("读卡通讯中..." + (controller.step << 1) + "%...");
            }
            break;

        case 30000003:
            Logger2.info("BleConnCtrl", "读卡成功1...");
            // While the Yisu task is running, a disable command built from mKey is written and the
            // task is stopped before the result is built.
            if(controller.yisuRunning)
            {
                controller.bleService.writeData(CommandBuilder.getInstance().buildDisableCmd(controller.mKey));
                controller.stopYisutask();
            }

            Logger2.info("BleConnCtrl", "读卡成功2...");
            EventBus.getDefault().post("读卡成功...");
            controller.readEndTime = new Date();
            // The summary holds the name, ID number, formatted validity and the read time in
            // milliseconds from readStartTime to the readEndTime just set. A null readStartTime
            // would throw here.
            controller.yisuResult = "姓名：" + controller.nfcReader.Name() + "\n身份证：" + controller.nfcReader.CardNo() + "\n有效期：" + BleConnCtrl.formatDate(controller.nfcReader.Activity()) + "\n耗时：" + (controller.readEndTime.getTime() - controller.readStartTime.getTime());
            // The check applies only when an expected ID number is set, and it ignores case. A
            // mismatch schedules YisuFailDisconnect after 500 ms instead of registering.
            if(!TextUtils.isEmpty(controller.idcardNo) && !controller.nfcReader.CardNo().equalsIgnoreCase(controller.idcardNo))
            {
                Logger2.logError("BleConnCtrl", "人证不符 idcardNo=" + controller.idcardNo + " readCardAPI.CardNo=" + controller.nfcReader.CardNo());
                EventBus.getDefault().post("授权身份证人证不符");
                controller.handler.postDelayed(new YisuFailDisconnect(this), 500L);
            } else
            {
                controller.doRegisterIdcardInfo(controller.uid, controller.dnCode);
            }
            break;

        case 80000001:
            Logger2.info("BleConnCtrl", "##commandHandler NEXT_LOCK_PWD_SYNC:" + message.what);
            // Another sync round is scheduled only while pwdListChanged is set. Otherwise this
            // message ends the chain with no further step.
            if(controller.pwdListChanged)
            {
                controller.handler.postDelayed(new RetryRunnable(this), 500L);
            }
            break;

        case 80000002:
            EventBus.getDefault().post("数据同步成功");
            Logger2.info("BleConnCtrl", "##commandHandler NEXT_DISCONNECT:" + message.what);
            controller.disconnect();
            break;

        case 80000003:
            Logger2.info("BleConnCtrl", "##commandHandler NEXT_LONG_LOCK_PWD_SYNC:" + message.what);

            // Locks whose version isSupportedVersion accepts go on to the Yisu task after 500 ms.
            // Others skip it, report sync success and send the disconnect message straight away.
            if(LockListCache.getInstance().isSupportedVersion(controller.lockVer))
            {
                controller.handler.postDelayed(new YisuTaskRunner(this), 500L);
            } else
            {
                EventBus.getDefault().post("数据同步成功");
                controller.handler.sendEmptyMessage(80000002);
            }
            break;

        case 80000004:
            controller.doSyncTime();
            break;

        case 90000001:
            Logger2.info("BleConnCtrl", "没有连接到服务器...");
            if(controller.yisuRunning)
            {
                controller.bleService.writeData(CommandBuilder.getInstance().buildDisableCmd(controller.mKey));
            }

            controller.nfcReader = null;
            // When authIdcardNeedRealName is not "1" (ignoring case) and both uid and dnCode are
            // non-empty, registration goes ahead without card data. The break then skips the
            // delayed disconnect.
            if(!"1".equalsIgnoreCase(controller.authIdcardNeedRealName))
            {
                if(!TextUtils.isEmpty(controller.uid) && !TextUtils.isEmpty(controller.dnCode))
                {
                    controller.doRegisterIdcardInfo(controller.uid, controller.dnCode);
                    break;
                } else
                {
                	EventBus.getDefault().post("读卡失败:没有连接到服务器");
                	controller.stopYisutask();
                }
            } else
            {
            	controller.stopYisutask();
            	EventBus.getDefault().post("读卡失败:没有连接到服务器");
                
            }
            // YisuFailDisconnect is posted 500 ms later on every failure branch; once
            // registration starts it is not posted.
            controller.handler.postDelayed(new YisuFailDisconnect(this), 500L);
            break;

        case 90000009:
            Logger2.info("BleConnCtrl", "读卡失败:" + message.obj);
            if(controller.yisuRunning)
            {
                controller.bleService.writeData(CommandBuilder.getInstance().buildDisableCmd(controller.mKey));
            }

            controller.nfcReader = null;
            // Real-name mode always fails here. Otherwise registration goes ahead when uid and
            // dnCode are both non-empty. Unlike the no-server case, stopYisutask is called only in
            // real-name mode.
            if("1".equalsIgnoreCase(controller.authIdcardNeedRealName))
            {
            	controller.stopYisutask();
                EventBus.getDefault().post("读卡失败:" + message.obj);
                controller.handler.postDelayed(new YisuFailDisconnect(this), 500L);
            } else
            if(!TextUtils.isEmpty(controller.uid) && !TextUtils.isEmpty(controller.dnCode))
            {
                controller.doRegisterIdcardInfo(controller.uid, controller.dnCode);
            } else
            {
                EventBus.getDefault().post("读卡失败:" + message.obj);
                controller.handler.postDelayed(new YisuFailDisconnect(this), 500L);
            }
            break;

        default:
            break;
        }
    }
}

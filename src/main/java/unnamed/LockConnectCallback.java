/*
 * Drives one lock session over Bluetooth LE for a BleConnCtrl controller, keeping all session
 * state in that controller's fields. On connect it picks the write and notify characteristics and
 * enables notifications. onDescriptorRead then sends the first command, chosen by
 * controller.action. onCharacteristicWrite pushes the next chunk of whatever list upload is
 * running, and onCharacteristicChanged decodes each notification into a DataPacket and branches on
 * its type to set flags and start the next step: handshake, time sync, list updates, record
 * upload, pass-through card reading or the open result. Failure and disconnect clear the session
 * flags, and controller.wait serves as both the lock and the wait/notify monitor shared with the
 * controller.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.text.TextUtils;

import com.fenrivex.blelib.BleService;
import com.cynerix.elock.core.nw.entity.LockOpenRecord;
import com.vise.baseble.callback.IConnectCallback;
import com.vise.baseble.exception.BleException;
import com.ypy.eventbus.EventBus;

import java.util.ArrayList;

/**
 * Keeps no state of its own; every callback reads and writes fields of the controller given to the
 * constructor, so two callbacks built on one controller share one session.
 */
final class LockConnectCallback implements IConnectCallback {
    final BleConnCtrl controller;

    LockConnectCallback(BleConnCtrl ctrl) {
        this.controller = ctrl;
    }

    @Override
    public final void onConnectSuccess(BluetoothGatt gatt, int status) {
        Logger2.info("", "connecct Success ");
        // In setup mode the connect only ends the pending timers and posts an event;
        // characteristics are not looked up and notifications are not enabled here.
        if (this.controller.isSetup) {
            this.controller.yisuTimer.cancel();
            this.controller.requestTimer.cancel();
            Logger2.info("", "");
            EventBus.getDefault().post("");
            return;
        }
        // Walks every characteristic of every discovered service; if several characteristics match
        // the same test, the last one seen is kept.
        ArrayList<BluetoothGattService> services = (ArrayList) gatt.getServices();
        if (services != null && services.size() > 0) {
            for (int i = 0; i < services.size(); i++) {
                for (BluetoothGattCharacteristic characteristic2 : ((BluetoothGattService) services.get(i)).getCharacteristics()) {
                    // Because of the else-if, one characteristic fills at most one of the two
                    // roles, and the write test is tried first.
                    if (characteristic2.getUuid().toString().contains("")) {
                        this.controller.writeCharacteristic = characteristic2;
                    } else if (characteristic2.getUuid().toString().contains("")) {
                        this.controller.notifyCharacteristic = characteristic2;
                        // Notifications are enabled right after the notify characteristic is
                        // found, but only while the controller's connect state equals 2; in any
                        // other state they are not enabled by this callback.
                        if (this.controller.notifyCharacteristic != null && this.controller.getConnectState() == 2) {
                            this.controller.bleConnection.enableNotify(this.controller.notifyCharacteristic.getService().getUuid(), this.controller.notifyCharacteristic.getUuid());
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onConnectFailure(BleException exception) {
        // Clears the same three session flags that onDisconnect clears, without taking the wait
        // lock and without uploading anything.
        this.controller.connecting = false;
        this.controller.connectRequested = false;
        this.controller.dataReceived = false;
        Logger2.info("", "--->onConnectFailure exception=" + exception.toString() + " code=" + exception.getCode());
    }

    @Override
    public final void onDisconnect(int status) {
        Logger2.info("", "--->BleConnCtrl onDisconnect status=" + status + " ");
        // Runs under the same monitor as the end-of-record-list handling and the pass-through
        // replies, so those blocks never interleave with this flag reset.
        synchronized (this.controller.wait) {
            this.controller.connecting = false;
            this.controller.connectRequested = false;
            this.controller.dataReceived = false;
            SdkCore.getInstance().setBleConnected(false);
            // uploadOnTimeout runs on every disconnect, before the status is examined.
            this.controller.uploadOnTimeout();
            // Statuses 8, 19 and 133 set the error flag and post a message, only 19 and 133 also
            // call controller.disconnect, and any other status does nothing beyond the reset
            // above.
            switch (status) {
                case 8:
                    Logger2.setErrorFlag();
                    EventBus.getDefault().post("\u8fde\u63a5\u65ad\u5f00\uff0c\u8bf7\u91cd\u8bd5");
                    break;
                case 19:
                case 133:
                    Logger2.setErrorFlag();
                    EventBus.getDefault().post("" + status + "");
                    this.controller.disconnect();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public final void onDescriptorRead(int status) {
        // Marks the session as connecting but not yet opened; connected becomes true only when an
        // open result arrives in onCharacteristicChanged.
        this.controller.bleConnection.connected = false;
        this.controller.connecting = true;
        this.controller.connectRequested = false;
        // When the controller is already running, the session is dropped before connectTimer is
        // cancelled.
        if (this.controller.running) {
            this.controller.disconnect();
            return;
        }
        this.controller.connectTimer.cancel();
        // Setup mode ends the session here: it cancels both timers, posts an event and
        // disconnects, so no action command is sent.
        if (this.controller.isSetup) {
            this.controller.yisuTimer.cancel();
            this.controller.requestTimer.cancel();
            Logger2.info("", "");
            EventBus.getDefault().post("");
            this.controller.disconnect();
            return;
        }
        EventBus.getDefault().post("");
        Logger2.info("", "onDescriptorRead mActionType=" + this.controller.action + " ");
        // Actions are compared case-insensitively, and an action that matches none of the branches
        // sends nothing.
        if (this.controller.action.equalsIgnoreCase("lock_auth_idcard")) {
            EventBus.getDefault().post("");
            CommandBuilder.getInstance().clear();
            // The BleService needs the GATT handle, the write characteristic and the session key,
            // so all three must be set before this point.
            this.controller.bleService = new BleService(this.controller.bleConnection.mBluetoothGatt, this.controller.writeCharacteristic, this.controller.mKey);
            // Locks newer than 1.04 read the card through the pass-through service
            if (!TextUtils.isEmpty(this.controller.lockVer) && !"1.04".equalsIgnoreCase(this.controller.lockVer) && !"1.03".equalsIgnoreCase(this.controller.lockVer) && !"1.02".equalsIgnoreCase(this.controller.lockVer) && !"1.01".equalsIgnoreCase(this.controller.lockVer)) {
                // dnReady is set before the config command is written, so onCharacteristicWrite
                // skips its chunk sending while this mode is on. For example, lockVer "1.05" takes
                // this path, while "1.03" or an empty version falls through to the opcode 7
                // command below.
                this.controller.dnReady = true;
                this.controller.bleService.writeData(CommandBuilder.getInstance().buildConfigCmd(this.controller.mKey));
                return;
            }
            // Cancelling before starting restarts yisuTimer for each new card command.
            this.controller.writeCmd(CommandBuilder.getInstance().buildOpcode7Cmd(this.controller.mKey));
            this.controller.yisuTimer.cancel();
            this.controller.yisuTimer.start();
        } else if (this.controller.action.equalsIgnoreCase("lock_auth_card_a")) {
            EventBus.getDefault().post("");
            CommandBuilder.getInstance().clear();
            this.controller.writeCmd(CommandBuilder.getInstance().buildOpcode23Cmd(this.controller.mKey));
            this.controller.yisuTimer.cancel();
            this.controller.yisuTimer.start();
        } else if ("lock_open".equalsIgnoreCase(this.controller.action)) {
            // An open sends the password command built from the lock MAC and the session key.
            this.controller.writeCmd(CommandBuilder.getInstance().buildPasswordCmd(this.controller.mac, this.controller.mKey));
        } else if ("lock_sync_time".equalsIgnoreCase(this.controller.action)) {
            this.controller.doSyncTime();
        } else if (this.controller.action.equalsIgnoreCase("lock_open_by_mac")) {
            // The open-by-MAC session starts with an empty write, and the lock's reply is handled
            // in the key-less branch of onCharacteristicChanged.
            this.controller.writeCmd(new byte[]{});
        }
    }

    @Override
    public final void onCharacteristicWrite(int status) {
        Logger2.info("", "onCharacteristicWrite isYisuModeOpen=" + this.controller.dnReady);
        // Each write acknowledgement cancels requestTimer and, outside pass-through mode, advances
        // every sender whose flag is set, restarting the timer for each one. If more than one flag
        // is true, all of those senders step forward on the same acknowledgement.
        if (!this.controller.dnReady) {
            this.controller.requestTimer.cancel();
            if (this.controller.authSending) {
                this.controller.sendNext();
                this.controller.requestTimer.start();
            }
            if (this.controller.lockPwdSending) {
                this.controller.sendLockPwdNext();
                this.controller.requestTimer.start();
            }
            if (this.controller.longPwdUpdating) {
                this.controller.sendLongLockPwdNext();
                this.controller.requestTimer.start();
            }
        }
    }

    @Override
    public final void onCharacteristicChanged(byte[] data) {
        DataPacket bleData;
        // Any incoming packet cancels requestTimer, so that timer only fires when the lock stays
        // silent.
        this.controller.requestTimer.cancel();
        // Handshake packets of an open-by-MAC session are read without the session key
        if (this.controller.action.equalsIgnoreCase("lock_open_by_mac")) {
            Logger2.logError("", "receive data=" + ByteUtils.bytesToHex(data));
            // No key is given because the session key is only derived from the lock's own reply,
            // further down.
            bleData = new DataPacket(data, null);
            String values;
            if (bleData.typeName.equalsIgnoreCase("")) {
                // Indices up to 12 are read below, so fewer than 13 bytes ends the session.
                if (bleData.data == null || bleData.data.length < 13) {
                    Logger2.logError("", "--> LOCK_OPEN_BY_MAC conn.data length invalid");
                    this.controller.disconnect();
                    return;
                }
                this.controller.cardReady = true;
                byte[] authNo = new byte[4];
                // Bytes 6 to 9 hold the lock's authorization list number.
                System.arraycopy(bleData.data, 6, authNo, 0, 4);
                this.controller.authListNo = ByteUtils.bytesToInt(authNo);
                // Byte 2 is a bit field; after conversion to a binary string, the characters at
                // index 7, 6, 5 and 2 each set one flag.
                byte status = bleData.data[2];
                Logger2.logError("", "--> LOCK_OPEN_BY_MAC conn.data=" + ByteUtils.bytesToHex(bleData.data));
                values = ByteUtils.byteToBinary(status);
                if (values.substring(7).equalsIgnoreCase("1")) {
                    this.controller.recordPending = true;
                }
                // Byte 12 is the lock's password list number.
                this.controller.lockPwdListNo = ByteUtils.bytesToIntValue(new byte[]{bleData.data[12]});
                if (values.substring(5, 6).equalsIgnoreCase("1")) {
                    this.controller.pwdListChanged = true;
                }
                if (values.substring(6, 7).equalsIgnoreCase("1")) {
                    this.controller.authListForceUpdate = true;
                }
                // A mismatch with the server number also marks the password list as changed,
                // unless the server number is 0. Example: device 3 and server 5 set the flag;
                // server 0 leaves it as it was.
                if (!(this.controller.lockPwdListNo == this.controller.lockListNo.intValue() || this.controller.lockListNo.intValue() == 0)) {
                    this.controller.pwdListChanged = true;
                }
                if (TextUtils.isEmpty(this.controller.lockSettingsData)) {
                    Logger2.logError("", "-->lockSettings=");
                } else {
                    Logger2.logError("", "-->lockSettings=" + this.controller.lockSettingsData);
                }
                // Settings are compared only when they are 32 hex characters that decode to 16
                // bytes; then setting byte 0 is matched against packet byte 3. Any other settings
                // value leaves lockSettingsNeedUpdate unchanged.
                if (!(TextUtils.isEmpty(this.controller.lockSettingsData) || this.controller.lockSettingsData.length() != 32)) {
                    byte[] setting = ByteUtils.hexToBytes(this.controller.lockSettingsData);
                    if (setting != null && setting.length == 16) {
                        if (setting[0] == bleData.data[3]) {
                            this.controller.lockSettingsNeedUpdate = false;
                        } else {
                            this.controller.lockSettingsNeedUpdate = true;
                        }
                    }
                }
                // The bit at index 2 sets the same pending-record flag as the bit at index 7.
                if (values.substring(2, 3).equalsIgnoreCase("1")) {
                    this.controller.recordPending = true;
                }
                // The battery byte is kept for the open result, where a value of 10 or less picks
                // a different message.
                this.controller.battery = bleData.data[1];
                // The lock version is formatted from bytes 5 and 4 and the MCU version from bytes
                // 11 and 10, in that order; lockVer then drives the version tests used for card
                // reading.
                this.controller.lockVer = String.format("", new Object[]{Byte.valueOf(bleData.data[5]), Byte.valueOf(bleData.data[4])});
                this.controller.mcuVer = String.format("", new Object[]{Byte.valueOf(bleData.data[11]), Byte.valueOf(bleData.data[10])});
                // For a version the cache does not support, password list sync is turned off by
                // clearing both its flag and the device list number.
                if (!LockListCache.getInstance().isSupportedVersion(this.controller.lockVer)) {
                    this.controller.pwdListChanged = false;
                    this.controller.lockPwdListNo = 0;
                }
                Logger2.logError("", "##\u8fde\u63a5\u65b9\u5f0f@BleConnCtrl: authListNoDevice=" + this.controller.authListNo + " authListNoServer=" + this.controller.recordListNo + " authListNeedUpdate=" + this.controller.authListForceUpdate + " hasNewOpenRecordDevice=" + this.controller.recordPending + " lockSettingsNeedUpdate=" + this.controller.lockSettingsNeedUpdate + " lockPwdListNoDevice=" + this.controller.lockPwdListNo + " lockPwdListNoServer=" + this.controller.lockListNo + " lockPwdNeedUpdate=" + this.controller.pwdListChanged);
                // The next handshake step is again an empty write; the lock answers with the
                // packet handled in the branch below.
                this.controller.writeCmd(new byte[]{});
            } else if (bleData.typeName.equalsIgnoreCase("")) {
                // The session key is picked from the cached password table for this MAC, using
                // positions given by the packet data; every packet after this one is decoded with
                // it.
                this.controller.mKey = AesUtil.selectByPositions(LockListCache.getInstance().getPwdTable(this.controller.mac), bleData.data);
                // The action leaves the open-by-MAC state here: it becomes lock_open, or
                // statusText when that is non-empty, so later packets skip this key-less block.
                this.controller.action = "lock_open";
                if (!TextUtils.isEmpty(this.controller.statusText)) {
                    this.controller.action = this.controller.statusText;
                }
                if ("lock_open".equalsIgnoreCase(this.controller.action)) {
                    // On a newer lock while the SDK is not initialized, the time sync command is
                    // sent instead of the password command.
                    if (this.controller.isNewLockVersion() && !SdkCore.getInstance().isInit) {
                        Logger2.info("", "\u79bb\u7ebf\u5f00\u95e8\u6307\u4ee4");
                        this.controller.writeCmd(CommandBuilder.getInstance().buildSyncTimeCmd(this.controller.mac, this.controller.mKey));
                    } else {
                        Logger2.info("", "\u5728\u7ebf\u5f00\u95e8\u6307\u4ee4");
                        this.controller.writeCmd(CommandBuilder.getInstance().buildPasswordCmd(this.controller.mac, this.controller.mKey));
                    }
                } else if ("lock_sync_time".equalsIgnoreCase(this.controller.action)) {
                    this.controller.doSyncTime();
                } else if (this.controller.action.equalsIgnoreCase("lock_auth_idcard")) {
                    EventBus.getDefault().post("");
                    CommandBuilder.getInstance().clear();
                    this.controller.bleService = new BleService(this.controller.bleConnection.mBluetoothGatt, this.controller.writeCharacteristic, this.controller.mKey);
                    // Same version test as in onDescriptorRead, written the other way round: an
                    // empty version or 1.01 to 1.04 uses opcode 7, and any other version uses
                    // pass-through mode.
                    if (TextUtils.isEmpty(this.controller.lockVer) || "1.04".equalsIgnoreCase(this.controller.lockVer) || "1.03".equalsIgnoreCase(this.controller.lockVer) || "1.02".equalsIgnoreCase(this.controller.lockVer) || "1.01".equalsIgnoreCase(this.controller.lockVer)) {
                        this.controller.writeCmd(CommandBuilder.getInstance().buildOpcode7Cmd(this.controller.mKey));
                        this.controller.yisuTimer.cancel();
                        this.controller.yisuTimer.start();
                    } else {
                        this.controller.dnReady = true;
                        this.controller.bleService.writeData(CommandBuilder.getInstance().buildConfigCmd(this.controller.mKey));
                    }
                } else if (this.controller.action.equalsIgnoreCase("lock_auth_card_a")) {
                    EventBus.getDefault().post("");
                    CommandBuilder.getInstance().clear();
                    this.controller.writeCmd(CommandBuilder.getInstance().buildOpcode23Cmd(this.controller.mKey));
                    this.controller.yisuTimer.cancel();
                    this.controller.yisuTimer.start();
                }
            }
        }
        // The block above does not return after its handshake branches, so the same bytes are
        // decoded again, this time with the current mKey.
        String cmdStr = ByteUtils.bytesToHex(data);
        bleData = new DataPacket(data, this.controller.mKey);
        // Raw packets are logged only outside pass-through mode and while the SDK reports being in
        // the background.
        if (!this.controller.yisuRunning) {
            if (SdkCore.getInstance().isBackground) {
                Logger2.info("", "onCharacteristicChanged received data=" + cmdStr + " bleData.cmdStr=" + bleData.typeName + " bleData.data=" + ByteUtils.bytesToHex(bleData.data));
            }
        }
        String qrcode;
        String colorData;
        // Packets of the two types tested here skip this block and reach the open-result handling
        // at the end; every other type is dispatched inside.
        if (!bleData.typeName.equalsIgnoreCase("") && !bleData.typeName.equalsIgnoreCase("")) {
            if (bleData.typeName.equalsIgnoreCase("")) {
                Logger2.logError("", "##\u65f6\u95f4\u540c\u6b65\u6210\u529f: authListNoDevice=" + this.controller.authListNo + " authListNoServer=" + this.controller.recordListNo + " authListNeedUpdate=" + this.controller.authListForceUpdate + " lockPwdListNoDevice=" + this.controller.lockPwdListNo + " lockPwdListNoServer=" + this.controller.lockListNo + " lockPwdNeedUpdate=" + this.controller.pwdListChanged + " hasNewOpenRecordDevice=" + this.controller.recordPending + " lockSettingsNeedUpdate=" + this.controller.lockSettingsNeedUpdate);
                // After a time sync, card actions always fetch authorization info; otherwise
                // needAuthUpdate on the server record number chooses between fetching
                // authorization info and uploading open records.
                if (this.controller.action.equalsIgnoreCase("lock_auth_card_a") || this.controller.action.equalsIgnoreCase("lock_auth_idcard")) {
                    this.controller.doGetAuthIdcardInfo();
                } else if (this.controller.needAuthUpdate(this.controller.recordListNo.intValue())) {
                    this.controller.doGetAuthIdcardInfo();
                } else {
                    this.controller.doUploadOpenRecord();
                }
            } else if (bleData.typeName.equalsIgnoreCase("")) {
                qrcode = ByteUtils.bytesToHexString(bleData.data);
                // Only a reply whose hex starts with "01" (any case) counts as success; anything
                // else ends the session.
                if (qrcode.regionMatches(true, 0, "01", 0, 2)) {
                    EventBus.getDefault().post("\u8bbe\u5907\u914d\u7f6e\u6210\u529f");
                    this.controller.onDeviceConfigSuccess();
                } else {
                    EventBus.getDefault().post("");
                    this.controller.disconnect();
                }
            } else if (!bleData.typeName.equalsIgnoreCase("") && !bleData.typeName.equalsIgnoreCase("")) {
                if (bleData.typeName.equalsIgnoreCase("")) {
                    LockOpenRecord lockOpenRecord = new LockOpenRecord(ByteUtils.bytesToHex(bleData.data));
                    Logger2.info("", "received LockOpenRecord record.isOk=" + String.valueOf(lockOpenRecord.isOk));
                    // Valid records are collected and the method returns at once, waiting for the
                    // next record packet.
                    if (lockOpenRecord.isOk) {
                        this.controller.openRecordList.getData().add(lockOpenRecord);
                        return;
                    }
                    // An invalid record marks the end of the record list
                    synchronized (this.controller.wait) {
                        // A non-empty list is uploaded; with an empty list, the handler message
                        // sent depends on whether the password list changed.
                        if (this.controller.openRecordList.getData().size() > 0) {
                            Logger2.info("", "=====openRecordList size=" + this.controller.openRecordList.getData().size() + " =====");
                            this.controller.doUploadLockOpenRecordList();
                        } else {
                            Logger2.info("", "=====openRecordList size=0 lockPwdNeedUpdate=" + this.controller.pwdListChanged + " =====");
                            if (this.controller.pwdListChanged) {
                                this.controller.handler.sendEmptyMessage(80000001);
                            } else {
                                this.controller.handler.sendEmptyMessage(80000003);
                            }
                        }
                    }
                } else if (bleData.typeName.equalsIgnoreCase("")) {
                    // Records are collected the same way, but the end of this list always
                    // disconnects and starts no upload.
                    LockOpenRecord rec = new LockOpenRecord(ByteUtils.bytesToHex(bleData.data));
                    if (rec.isOk) {
                        this.controller.openRecordList.getData().add(rec);
                        return;
                    }
                    synchronized (this.controller.wait) {
                        if (this.controller.openRecordList.getData().size() > 0) {
                            Logger2.info("", "=====openRecordList size=" + this.controller.openRecordList.getData().size() + " =====");
                        }
                        this.controller.disconnect();
                    }
                } else if (bleData.typeName.equalsIgnoreCase("") || bleData.typeName.equalsIgnoreCase("")) {
                    qrcode = ByteUtils.bytesToHexString(bleData.data);
                    Logger2.info("", "AUTH_LIST_REQUEST bleData.data=" + String.valueOf(qrcode));
                    // A reply of "01" with the packager finished posts an event and calls
                    // sendNext; "01" with the packager not finished only logs and waits.
                    if (qrcode.regionMatches(true, 0, "01", 0, 2)) {
                        Logger2.info("", "\u6388\u6743\u5217\u8868\u66f4\u65b0\u6210\u529f");
                        if (this.controller.authListPackager.isSendEnd()) {
                            if (this.controller.action.equalsIgnoreCase("lock_auth_card_a") || this.controller.action.equalsIgnoreCase("lock_auth_idcard")) {
                                EventBus.getDefault().post("");
                            } else {
                                EventBus.getDefault().post("\u6388\u6743\u5217\u8868\u66f4\u65b0\u6210\u529f");
                            }
                            this.controller.sendNext();
                            return;
                        }
                        Logger2.info("", "======== isSendEnd=false =====");
                    } else if (qrcode.regionMatches(true, 0, "02", 0, 2)) {
                        Logger2.info("", "\u90e8\u5206\u6210\u529f \u8fd8\u6709\u540e\u7eed\u6570\u636e");
                        // On "02" the order is reversed: an unfinished packager gets the next
                        // chunk, but a finished one disconnects.
                        if (this.controller.authListPackager.isSendEnd()) {
                            EventBus.getDefault().post("");
                            this.controller.disconnect();
                            return;
                        }
                        Logger2.info("", "======== isSendEnd=false =====");
                        this.controller.sendNext();
                    } else {
                        Logger2.logError("", "");
                        // Any other reply code ends the session after posting a message, with card
                        // actions and other actions posting separately.
                        if (this.controller.action.equalsIgnoreCase("lock_auth_card_a") || this.controller.action.equalsIgnoreCase("lock_auth_idcard")) {
                            EventBus.getDefault().post("");
                        } else {
                            EventBus.getDefault().post("");
                        }
                        this.controller.disconnect();
                    }
                } else if (bleData.typeName.equalsIgnoreCase("")) {
                    // On "01" sending goes on while there is no sync data or its list detail is
                    // non-empty; an empty detail means the list was cleared, so sending stops.
                    if (ByteUtils.bytesToHexString(bleData.data).regionMatches(true, 0, "01", 0, 2)) {
                        if (this.controller.lockPwdSyncData == null || !TextUtils.isEmpty(this.controller.lockPwdSyncData.getListDetail())) {
                            this.controller.lockPwdSending = true;
                            this.controller.sendLockPwdNext();
                        } else {
                            Logger2.info("", "\u952e\u76d8\u5bc6\u7801\u6e05\u9664\u6210\u529f");
                            this.controller.lockPwdSending = false;
                            this.controller.handler.sendEmptyMessage(80000003);
                        }
                    } else if (ByteUtils.bytesToHexString(bleData.data).regionMatches(true, 0, "19", 0, 2)) {
                        this.controller.lockPwdSending = false;
                        this.controller.handler.sendEmptyMessage(80000003);
                    } else {
                        Logger2.setErrorFlag();
                        Logger2.logError("", "");
                        EventBus.getDefault().post("");
                        this.controller.disconnect();
                    }
                } else if (bleData.typeName.equalsIgnoreCase("")) {
                    qrcode = ByteUtils.bytesToHexString(bleData.data);
                    Logger2.info("", "LOCK_PWD_UPDATE bleData.data=" + String.valueOf(qrcode));
                    if (qrcode.regionMatches(true, 0, "01", 0, 2)) {
                        Logger2.info("", "\u952e\u76d8\u5bc6\u7801\u66f4\u65b0\u6210\u529f");
                        // Same reply scheme as the authorization list: "01" finishes only when the
                        // packager is done, "02" continues only when it is not, and other codes
                        // disconnect.
                        if (this.controller.lockPwdPackager.isSendEnd()) {
                            this.controller.doUpdateLockPwdStatus();
                            this.controller.handler.sendEmptyMessage(80000003);
                            return;
                        }
                        Logger2.info("", "======== isSendEnd=false =====");
                    } else if (qrcode.regionMatches(true, 0, "02", 0, 2)) {
                        Logger2.info("", "\u90e8\u5206\u6210\u529f \u8fd8\u6709\u540e\u7eed\u6570\u636e");
                        if (this.controller.lockPwdPackager.isSendEnd()) {
                            EventBus.getDefault().post("");
                            this.controller.disconnect();
                            return;
                        }
                        Logger2.info("", "======== isSendEnd=false =====");
                        this.controller.sendLockPwdNext();
                    } else {
                        Logger2.setErrorFlag();
                        Logger2.logError("", "");
                        EventBus.getDefault().post("");
                        this.controller.disconnect();
                    }
                } else if (bleData.typeName.equalsIgnoreCase("")) {
                    qrcode = ByteUtils.bytesToHexString(bleData.data);
                    Logger2.info("", "LOCK_PWD_UPDATE_3 bleData.data=" + String.valueOf(qrcode));
                    if (qrcode.regionMatches(true, 0, "01", 0, 2)) {
                        Logger2.info("", "");
                        // Finished once the send index reaches the package count. Example: with 3
                        // packages, index 3 updates the status and posts success, while index 2
                        // sends the next chunk.
                        if (this.controller.longLockPwdPackager.cmdSendIndex >= this.controller.longLockPwdPackager.packageIndex) {
                            this.controller.doUpdateLongLockPwdStatus();
                            this.controller.handler.sendEmptyMessage(80000002);
                            EventBus.getDefault().post("\u6570\u636e\u540c\u6b65\u6210\u529f");
                            return;
                        }
                        this.controller.sendLongLockPwdNext();
                    } else {
                        Logger2.setErrorFlag();
                        Logger2.logError("", "");
                        EventBus.getDefault().post("");
                        this.controller.disconnect();
                    }
                } else if (bleData.typeName.equalsIgnoreCase("")) {
                    // Multi-packet answer of the pass-through mode, collected until complete
                    if (bleData.sequenceNo == 1) {
                        CommandBuilder.getInstance().clear();
                    }
                    CommandBuilder.getInstance().appendPacket(bleData);
                    if (CommandBuilder.getInstance().isComplete) {
                        String dataString = CommandBuilder.getInstance().getBufferHex();
                        Logger2.info("", "data=" + String.valueOf(dataString));
                        // A two-character buffer is a single status byte: "01" only posts an
                        // event, "00" leaves pass-through mode and wakes a thread waiting on wait,
                        // and any other value wakes it and ends the session.
                        if (dataString.length() == 2) {
                            if (dataString.equalsIgnoreCase("01")) {
                                Logger2.info("", "\u900f\u4f20\u6a21\u5f0f\u5f00\u542f\u6210\u529f ");
                                EventBus.getDefault().post("");
                                return;
                            } else if (dataString.equalsIgnoreCase("00")) {
                                Logger2.info("", "\u5173\u95ed\u900f\u4f20\u6a21\u5f0f\u6210\u529f");
                                this.controller.dnReady = false;
                                this.controller.yisuRunning = false;
                                synchronized (this.controller.wait) {
                                    this.controller.wait.notify();
                                    Logger2.info("", "00:wait.notify() pid=" + Thread.currentThread().getId());
                                }
                                this.controller.yisuTimer.cancel();
                                return;
                            } else {
                                Logger2.info("", "" + String.valueOf(dataString));
                                synchronized (this.controller.wait) {
                                    this.controller.wait.notify();
                                    Logger2.info("", "02:wait.notify() pid=" + Thread.currentThread().getId());
                                    this.controller.yisuRunning = false;
                                }
                                EventBus.getDefault().post("");
                                this.controller.yisuTimer.cancel();
                                this.controller.disconnect();
                                return;
                            }
                        } else if (dataString.length() == 50) {
                            if (dataString.substring(0, 2).equalsIgnoreCase("03")) {
                                dataString = dataString.substring(2);
                                this.controller.uid = dataString.substring(0, 16);
                                this.controller.dnCode = dataString.substring(16);
                                Logger2.info("", "uid=" + this.controller.uid);
                                Logger2.info("", "dnCode=" + this.controller.dnCode);
                                this.controller.yisuTimer.cancel();
                                // With real-name checking required the card goes to the yisu
                                // process; otherwise the dnCode is looked up by the card uid.
                                if (this.controller.isRealNameRequired()) {
                                    this.controller.doCallProcessYisu();
                                    return;
                                }
                                this.controller.doGetDnCodeByNfcId(this.controller.uid);
                                return;
                            }
                            return;
                        } else {
                            return;
                        }
                    }
                    // An incomplete buffer returns and waits for the next packet.
                    return;
                } else if (bleData.typeName.equalsIgnoreCase("")) {
                    // Raw reply data for BleService is appended as hex, and the packet's
                    // last-packet flag marks when the read is over.
                    this.controller.bleService.appendData(ByteUtils.bytesToHexString(bleData.data));
                    this.controller.bleService.setReadOver(bleData.isLastPacket);
                }
            } else if (bleData.dataLength == 1) {
                Logger2.info("", "=====\u8bfb\u5361\u8d85\u65f6\uff0c\u8bf7\u91cd\u8bd5==== ");
                EventBus.getDefault().post("\u8bfb\u5361\u8d85\u65f6\uff0c\u8bf7\u91cd\u8bd5");
                this.controller.disconnect();
            } else {
                // Other packets of these types build up in the shared buffer; a complete
                // 48-character result gives a 16-character uid and a 32-character dnCode for
                // registration, and any other length is only logged.
                CommandBuilder.getInstance().appendPacket(bleData);
                if (CommandBuilder.getInstance().isComplete) {
                    colorData = CommandBuilder.getInstance().getBufferHex();
                    if (colorData.length() == 48) {
                        this.controller.yisuTimer.cancel();
                        this.controller.uid = colorData.substring(0, 16);
                        this.controller.dnCode = colorData.substring(16);
                        Logger2.info("", "idcardStr=" + String.valueOf(colorData));
                        Logger2.info("", "uid=" + this.controller.uid);
                        Logger2.info("", "dnCode=" + this.controller.dnCode);
                        this.controller.doRegisterIdcardInfo(this.controller.uid, this.controller.dnCode);
                        return;
                    }
                    Logger2.info("", "idcardStr.length() != 48");
                    Logger2.info("", "idcardStr=" + String.valueOf(colorData));
                }
            }
            // Returning here keeps every packet handled above out of the open-result handling
            // below.
            return;
        }
        // The lock reported that the door was opened
        Logger2.info("", "\u8fde\u63a5\u5f00\u95e8\u6210\u529f onCharacteristicChanged =");
        // The door-open result is the only place this callback marks the connection as connected.
        this.controller.bleConnection.connected = true;
        if (this.controller.battery <= 10) {
            EventBus.getDefault().post("\u5f00\u95e8\u6210\u529f\n\u9501\u4f53\u7535\u91cf\u4e0d\u8db3\uff0c\u8bf7\u53ca\u65f6\u66f4\u6362\u7535\u6c60");
        } else {
            EventBus.getDefault().post("");
        }
        // Without an initialized SDK, the open record is saved to the database and the session
        // ends without an upload.
        if (!SdkCore.getInstance().isInit) {
            Logger2.info("", "\u8fde\u63a5\u5f00\u95e8\u6210\u529f isNetConnected = false");
            this.controller.doSaveOpenRecord2Db();
            EventBus.getDefault().post("");
            this.controller.disconnect();
            return;
        } else if (this.controller.needAuthUpdate(this.controller.recordListNo.intValue()) || this.controller.recordPending || this.controller.lockSettingsNeedUpdate || this.controller.pwdListChanged) {
            Logger2.logError("", "\u8fde\u63a5\u5f00\u95e8 authListNoDevice=" + this.controller.authListNo + " authListNoServer=" + this.controller.recordListNo + " authListNeedUpdate=" + String.valueOf(this.controller.authListForceUpdate) + " hasNewOpenRecordDevice=" + String.valueOf(this.controller.recordPending + " lockSettingsNeedUpdate=" + String.valueOf(this.controller.lockSettingsNeedUpdate)));
        }
        this.controller.doUploadLockOpenRecord();
    }
}

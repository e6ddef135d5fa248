package unnamed;

/** The ID-card authorization being registered, as BleConnCtrl fills it in. */
final class IdcardAuthInfo {
    static IdcardAuthInfo instance;
    String userId;
    String uid;
    String dnCode;
    String lockId;
    String startDate;
    String endDate;
    String checkSelf;
    String cardType;
    String faceImagePath;
}

/*
 * Turns a four-character code such as 6A82 or 1004 into a Chinese message. A static block fills
 * one shared map once, when the class loads, keyed by the constants below. getErrorMsg only reads
 * that map, and it first normalises case and the varying digits of the 61xx, 63Cx and 6Cxx
 * families so that they still land on a key. Unknown codes yield a fixed unknown-error text, and
 * null or empty input yields null.
 */
package com.fenrivex.blelib;

import java.util.HashMap;
import java.util.Map;

public class CardErrorUtil {

	/**
	 * Hex letters in these codes must stay uppercase, because getErrorMsg uppercases its input
	 * before the lookup. The lowercase x of the family keys (61xx, 63Cx, 6Cxx) marks a varying
	 * digit; getErrorMsg maps each word of a family to its key.
	 */
	public final static String ERROR_CODE_6200 = "6200";
	public final static String ERROR_CODE_6281 = "6281";
	public final static String ERROR_CODE_6282 = "6282";
	public final static String ERROR_CODE_6283 = "6283";
	public final static String ERROR_CODE_6284 = "6284";

	public final static String ERROR_CODE_6300 = "6300";
	public final static String ERROR_CODE_63Cx = "63Cx";
	public final static String ERROR_CODE_6400 = "6400";
	public final static String ERROR_CODE_6581 = "6581";

	public final static String ERROR_CODE_6700 = "6700";
	public final static String ERROR_CODE_6882 = "6882";
	public final static String ERROR_CODE_6981 = "6981";
	public final static String ERROR_CODE_6982 = "6982";
	public final static String ERROR_CODE_6983 = "6983";
	public final static String ERROR_CODE_6984 = "6984";
	public final static String ERROR_CODE_6985 = "6985";
	public final static String ERROR_CODE_6986 = "6986";

	public final static String ERROR_CODE_6987 = "6987";
	public final static String ERROR_CODE_6988 = "6988";
	public final static String ERROR_CODE_698D = "698D";

	public final static String ERROR_CODE_6A80 = "6A80";
	public final static String ERROR_CODE_6A81 = "6A81";
	public final static String ERROR_CODE_6A82 = "6A82";
	public final static String ERROR_CODE_6A83 = "6A83";
	public final static String ERROR_CODE_6A84 = "6A84";
	public final static String ERROR_CODE_6A86 = "6A86";
	public final static String ERROR_CODE_6A88 = "6A88";

	public final static String ERROR_CODE_6B00 = "6B00";
	public final static String ERROR_CODE_6Cxx = "6Cxx";
	public final static String ERROR_CODE_6D00 = "6D00";
	public final static String ERROR_CODE_6E00 = "6E00";
	public final static String ERROR_CODE_6F00 = "6F00";
	public final static String ERROR_CODE_6F01 = "6F01";

	public final static String ERROR_CODE_9301 = "9301";
	public final static String ERROR_CODE_9302 = "9302";
	public final static String ERROR_CODE_9303 = "9303";

	public final static String ERROR_CODE_9401 = "9401";
	public final static String ERROR_CODE_9402 = "9402";
	public final static String ERROR_CODE_9403 = "9403";
	public final static String ERROR_CODE_9406 = "9406";

	/**
	 * 6900 and 6901 are keys of their own, separate from the 698x codes. getErrorMsg does no
	 * family mapping for 69xx, so any other 69xx word, for example 6989, gets the unknown-error
	 * text.
	 */
	public final static String ERROR_CODE_6900 = "6900";
	public final static String ERROR_CODE_6901 = "6901";

	public final static String ERROR_CODE_61xx = "61xx";
	public final static String ERROR_CODE_6600 = "6600";
	public final static String ERROR_CODE_6601 = "6601";
	public final static String ERROR_CODE_6602 = "6602";
	public final static String ERROR_CODE_6603 = "6603";
	public final static String ERROR_CODE_6604 = "6604";
	public final static String ERROR_CODE_6E81 = "6E81";
	public final static String ERROR_CODE_6E82 = "6E82";
	public final static String ERROR_CODE_6E33 = "6E33";

	/**
	 * The 1000-1007, 1011-1017 and 9998-9999 keys hold messages about device connection, sending
	 * and data checks rather than card replies. None of them matches a family pattern, so
	 * getErrorMsg looks them up unchanged.
	 */
	public final static String ERROR_CODE_1000 = "1000";
	public final static String ERROR_CODE_1001 = "1001";
	public final static String ERROR_CODE_1002 = "1002";
	public final static String ERROR_CODE_1003 = "1003";
	public final static String ERROR_CODE_1004 = "1004";
	public final static String ERROR_CODE_1005 = "1005";
	public final static String ERROR_CODE_1006 = "1006";
	public final static String ERROR_CODE_1007 = "1007";

	public final static String ERROR_CODE_9998 = "9998";
	public final static String ERROR_CODE_9999 = "9999";

	public final static String ERROR_CODE_1011 = "1011";
	public final static String ERROR_CODE_1012 = "1012";
	public final static String ERROR_CODE_1013 = "1013";
	public final static String ERROR_CODE_1014 = "1014";
	public final static String ERROR_CODE_1015 = "1015";
	public final static String ERROR_CODE_1016 = "1016";
	public final static String ERROR_CODE_1017 = "1017";

	/**
	 * Keys are the constants above in their exact case, and values are the messages. The map is
	 * filled only by the static block. Each put there uses a distinct key, so no entry replaces
	 * another, but a new put reusing a key would silently overwrite the earlier message.
	 */
	private static Map<String, String> ERROR_TABLE_BLUETOOTH = new HashMap<String, String>();
	static {

		// 0x62xx
		ERROR_TABLE_BLUETOOTH.put(ERROR_CODE_6200, "警告 信息未提供");
		ERROR_TABLE_BLUETOOTH.put(ERROR_CODE_6281, "警告 回送数据可能");

		ERROR_TABLE_BLUETOOTH.put(ERROR_CODE_6282, "警告 文件长度小于Le");
		ERROR_TABLE_BLUETOOTH.put(ERROR_CODE_6283, "警告 选中的文件无效");
		ERROR_TABLE_BLUETOOTH.put(ERROR_CODE_6284, "警告 FCI格式与P2指定的不符");

		// 0x6300 63Cx
		ERROR_TABLE_BLUETOOTH.put(ERROR_CODE_6300, "警告 鉴别失败");
		// The stored text keeps the letter x literally. getErrorMsg maps 63C2 to this key and
		// returns the message unchanged, so the retry count is not filled in for the caller.
		ERROR_TABLE_BLUETOOTH.put(ERROR_CODE_63Cx, "警告 校验失败（x－允许重试次数）");

		// 0x6400
		ERROR_TABLE_BLUETOOTH.put(ERROR_CODE_6400, "状态标志位没有变");
		ERROR_TABLE_BLUETOOTH.put(ERROR_CODE_6581, "内存失败");
		// 0x6700
		ERROR_TABLE_BLUETOOTH.put(ERROR_CODE_6700, "长度错误");
		ERROR_TABLE_BLUETOOTH.put(ERROR_CODE_6882, "不支持安全报文");

		// 6900
		ERROR_TABLE_BLUETOOTH.put(ERROR_CODE_6981, "命令与文件结构不相容，当前文件非所需文件");

		ERROR_TABLE_BLUETOOTH.put(ERROR_CODE_6982, "您操作条件（AC）不满足，没有校验PIN");
		ERROR_TABLE_BLUETOOTH.put(ERROR_CODE_6983, "您的卡已被锁定 请联系发卡方解锁");
		ERROR_TABLE_BLUETOOTH.put(ERROR_CODE_6984, "随机数无效，引用的数据无效");
		ERROR_TABLE_BLUETOOTH.put(ERROR_CODE_6985, "使用条件不满足");
		ERROR_TABLE_BLUETOOTH.put(ERROR_CODE_6986, "不满足命令执行条件（不允许的命令，INS有错）");
		ERROR_TABLE_BLUETOOTH.put(ERROR_CODE_6987, "MAC丢失");
		ERROR_TABLE_BLUETOOTH.put(ERROR_CODE_6988, "MAC不正确");

		// 698D has its own entry, so it resolves to this reserved text rather than to the
		// unknown-error fallback.
		ERROR_TABLE_BLUETOOTH.put(ERROR_CODE_698D, "保留");

		// 0x6A00 6Axx
		ERROR_TABLE_BLUETOOTH.put(ERROR_CODE_6A80, "数据域参数不正确");
		ERROR_TABLE_BLUETOOTH.put(ERROR_CODE_6A81, "功能不支持；创建不允许；目录无效；应用锁定");

		ERROR_TABLE_BLUETOOTH.put(ERROR_CODE_6A82, "该文件未找到");
		ERROR_TABLE_BLUETOOTH.put(ERROR_CODE_6A83, "该记录未找到");
		ERROR_TABLE_BLUETOOTH.put(ERROR_CODE_6A84, "文件预留空间不足");
		ERROR_TABLE_BLUETOOTH.put(ERROR_CODE_6A86, "P1或P2不正确");
		ERROR_TABLE_BLUETOOTH.put(ERROR_CODE_6A88, "引用数据未找到");

		// 0x6B00
		ERROR_TABLE_BLUETOOTH.put(ERROR_CODE_6B00, "参数错误");

		// 0x6Cxx
		ERROR_TABLE_BLUETOOTH.put(ERROR_CODE_6Cxx, "Le长度错误，实际长度是xx");

		// 0x6D00
		ERROR_TABLE_BLUETOOTH.put(ERROR_CODE_6D00, "不支持的指令代码");

		// 0x6E00
		ERROR_TABLE_BLUETOOTH.put(ERROR_CODE_6E00, "不支持的类：CLA有错");

		// 0x6F00
		ERROR_TABLE_BLUETOOTH.put(ERROR_CODE_6F00, "数据无效");
		ERROR_TABLE_BLUETOOTH.put(ERROR_CODE_6F01, "连接失效");

		// 0x9301
		ERROR_TABLE_BLUETOOTH.put(ERROR_CODE_9301, "资金不足");
		ERROR_TABLE_BLUETOOTH.put(ERROR_CODE_9302, "MAC无效");
		ERROR_TABLE_BLUETOOTH.put(ERROR_CODE_9303, "应用被永久锁定");

		// 0x9401
		ERROR_TABLE_BLUETOOTH.put(ERROR_CODE_9401, "交易金额不足");
		ERROR_TABLE_BLUETOOTH.put(ERROR_CODE_9402, "交易计数器达到最大值");
		ERROR_TABLE_BLUETOOTH.put(ERROR_CODE_9403, "密钥索引不支持");
		ERROR_TABLE_BLUETOOTH.put(ERROR_CODE_9406, "所需MAC不可用");

		// 0x6900
		ERROR_TABLE_BLUETOOTH.put(ERROR_CODE_6900, "不能处理");
		// This sits after the 94xx entries, but HashMap lookup ignores insertion order, so a put's
		// position in this block has no effect.
		ERROR_TABLE_BLUETOOTH.put(ERROR_CODE_6901, "命令不接受（无效状态）");

		// 0x61xx
		ERROR_TABLE_BLUETOOTH.put(ERROR_CODE_61xx, "正常 需发GET RESPONSE命令");

		// 0x66xx
		ERROR_TABLE_BLUETOOTH.put(ERROR_CODE_6600, "接收通讯超时");
		ERROR_TABLE_BLUETOOTH.put(ERROR_CODE_6601, "接收字符奇偶错");
		ERROR_TABLE_BLUETOOTH.put(ERROR_CODE_6602, "校验和不对");
		ERROR_TABLE_BLUETOOTH.put(ERROR_CODE_6603, "警告 当前DF文件无FCI");
		ERROR_TABLE_BLUETOOTH.put(ERROR_CODE_6604, "警告 当前DF下无SF或KF");

		// 卡片已离开 contactless card has been removed
		ERROR_TABLE_BLUETOOTH.put(ERROR_CODE_6E81, "卡片已离开");
		// 6E81 and 6E82 share one message, so a caller that needs to tell them apart must compare
		// the code, not the text.
		ERROR_TABLE_BLUETOOTH.put(ERROR_CODE_6E82, "卡片已离开");

		// 用户密钥验证失败
		ERROR_TABLE_BLUETOOTH.put(ERROR_CODE_6E33, "用户密钥验证失败");

		// ERROR_1000 ~ ERROR_1007
		ERROR_TABLE_BLUETOOTH.put(ERROR_CODE_1000, "暂不支持该类卡");
		ERROR_TABLE_BLUETOOTH.put(ERROR_CODE_1001, "联机账户需要密码验证");
		ERROR_TABLE_BLUETOOTH.put(ERROR_CODE_1002, "连接保持失败，卡片已经离开");
		ERROR_TABLE_BLUETOOTH.put(ERROR_CODE_1003, "数据回复不完整");
		ERROR_TABLE_BLUETOOTH.put(ERROR_CODE_1004, "数据发送失败");
		ERROR_TABLE_BLUETOOTH.put(ERROR_CODE_1005, "写入服务连接失败");
		ERROR_TABLE_BLUETOOTH.put(ERROR_CODE_1006, "当前界面状态无法执行次操作");
		ERROR_TABLE_BLUETOOTH.put(ERROR_CODE_1007, "指令有误");

		// 设备连接状态
		ERROR_TABLE_BLUETOOTH.put(ERROR_CODE_9998, "设备未连接");
		ERROR_TABLE_BLUETOOTH.put(ERROR_CODE_9999, "设备已经断开连接");

		// 数据校验返回
		ERROR_TABLE_BLUETOOTH.put(ERROR_CODE_1011, "SW1错误");
		ERROR_TABLE_BLUETOOTH.put(ERROR_CODE_1012, "SW2错误");
		ERROR_TABLE_BLUETOOTH.put(ERROR_CODE_1013, "RSP错误");
		ERROR_TABLE_BLUETOOTH.put(ERROR_CODE_1014, "数据长度错误");
		ERROR_TABLE_BLUETOOTH.put(ERROR_CODE_1015, "密钥参数错误");
		ERROR_TABLE_BLUETOOTH.put(ERROR_CODE_1016, "卡类型有误");
		ERROR_TABLE_BLUETOOTH.put(ERROR_CODE_1017, "读取数据长度错误");

	}

	/**
	 * Returns null for null or empty input, and otherwise either the message for the normalised
	 * code or the unknown-error text. Non-hex input does not throw; it simply misses the map.
	 */
	public static String getErrorMsg(String sw) {
		if (sw == null || sw.length() == 0)
			return null;
		// Uppercasing lets lowercase hex such as "6a82" find the same entry as "6A82". A word of the
		// 61xx, 63Cx or 6Cxx family is looked up under its family's key.
		String code = sw.toUpperCase();
		// String.matches must cover the whole string, so only four-character words qualify. For
		// example, 6c1a becomes 6C1A, matches, and is looked up as 6Cxx. The X in the class lets
		// 61xx, which uppercases to 61XX and so is no longer a key, map back to its key; 63cx does
		// the same through the 63C test. Words of other lengths, or ones padded with spaces, skip
		// the mapping and then miss the map.
		if (code.matches("(61|6C)[0-9A-FX]{2}"))
			code = code.substring(0, 2) + "xx";
		else if (code.matches("63C[0-9A-FX]"))
			code = ERROR_CODE_63Cx;
		String ret = ERROR_TABLE_BLUETOOTH.get(code);
		// Every stored message is non-blank, so the fallback here fires only for codes with no
		// entry, such as 9000.
		if (ret == null || ret.trim().length() == 0)
			ret = "未知错误";
		return ret;
	}
}

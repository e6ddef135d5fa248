/*
 * Splits one command into 20-byte packets and hands them out in order. Each packet is a plain
 * 4-byte header (command byte 0x1A, index and total nibbles, whole-command checksum, length)
 * followed by bytes from encryptAes. The constructor builds all packets at once into a map keyed
 * from 1. getPackageCmd then walks those keys, and isSendEnd reports when every packet has been
 * taken.
 */
package com.fenrivex.blelib;

import java.util.HashMap;

import unnamed.ByteUtils;
import unnamed.CommandBuilder;

public class PackageSendYisu {

	private static final int ONE_PACKAGE_LEN = 32;
	/**
	 * 整个指令分包个数
	 */
	public byte packageTotal;
	/**
	 * 下一个存入集合的分包编号
	 */
	private int packageIndex = 0;
	/**
	 * 整个指令校验和
	 */
	byte cmdCrc;
	/**
	 * 当前指令内部分包编号
	 */
	byte cmdIndex;

	/**
	 * 指令发送编号
	 */
	private int cmdSendIndex;

	/**
	 * 被分割的指令包放到该集合中
	 */
	HashMap<Integer, byte[]> list;

	public boolean isOK;

	private Object wait;

	int count = 0;
	int pos = 0;
	byte[] mKey;

	/**
	 * 对指令进行加密分包
	 * 
	 * @param cmd
	 *            发送命令数据
	 * @param key
	 *            加密密钥
	 */
	public PackageSendYisu(byte[] cmd, byte[] key) {
		cmdIndex = 0;
		cmdSendIndex = 0;
		mKey = key;
		list = new HashMap<Integer, byte[]>();
		isOK = false;
		// A null or one-byte command leaves the map empty, isOK false and packageIndex 0, so
		// isSendEnd is true at once.
		if (cmd == null || cmd.length == 1)
			return;
		packageIndex = 1; // 分包编号从1开始
		// 整个指令的校验和
		cmdCrc = CommandBuilder.checksum(cmd);
		isOK = packSubData(cmd, (byte) 0x1A);

	}

	/**
	 * 对一整包数据进行加密，并分包，添加分包序号，数据包总数
	 * 
	 * @param subData
	 *            每条指令 或每条命令的应答包包名
	 * @param subCmd
	 *            分包命令字
	 * @return 是否分包成功
	 */
	private boolean packSubData(byte[] subData, byte subCmd) {
		int dataLength = subData.length;
		pos = 0;
		// 此变量为分包个数，如整包数据为32字节， 则每包16字节， 分为2个包发送
		this.packageTotal = (byte) ((dataLength + 15) / 16 & 0xF);
		this.cmdSendIndex = 1;
		this.cmdIndex = 0x01;

		// 指令数据包编号，第一个包编号为 01（总包数为1-15）

		while (pos < dataLength) {

			// 指令内容被分割成16字节一组，不够的用0X00填充
			byte[] packageCmd = new byte[20];

			packageCmd[0] = subCmd; // DATA
			packageCmd[1] = (byte) (cmdIndex << 4 | packageTotal);
			packageCmd[2] = cmdCrc; // 数据整包校验和
			packageCmd[3] = ByteUtils.intToByte(dataLength);

			int size;
			// A packet takes a full 16 bytes while data extends past it, and otherwise takes the
			// remainder. For 40 bytes the sizes are 16, 16, then 40 - 32 = 8, with the rest of
			// that last field left zero.
			if (dataLength > (cmdIndex << 4)) {
				size = 16;
			} else {
				size = dataLength - ((cmdIndex - 1) << 4);
			}
			// 把包内的命令拷贝到数组里
			System.arraycopy(subData, pos, packageCmd, 4, size);

			pos += size;

			byte[] tmp = CommandBuilder.encryptAes(packageCmd, mKey);

			System.arraycopy(tmp, 0, packageCmd, 4, tmp.length);

			list.put(packageIndex, packageCmd);

			cmdIndex++;
			packageIndex++;
		}
		return true;

	}

	/**
	 * 依次获取下一条分包指令
	 * 
	 * @return 分包指令
	 */
	public byte[] getPackageCmd() {
		return list.get(cmdSendIndex++);
	}

	public boolean isSendEnd() {
		return cmdSendIndex >= packageIndex;
	}

}

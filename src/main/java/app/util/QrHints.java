/*
 * Holds ZXing hint maps for reading and writing QR codes. The static block fills two shared static
 * maps once: decoding is limited to QR_CODE, and encoding uses error correction level L. The
 * getters return those same map instances, so a change made by any caller is seen by all. The
 * build methods instead create a fresh EnumMap on each call from the arguments given.
 */
package app.util;

import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.EncodeHintType;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * 二维码提示配置辅助类
 * <p>
 * 1. 解码提示：支持的格式（QR 码）、字符集
 * 2. 编码提示：纠错级别、版本、字符集
 */
public class QrHints {
	// 默认解码提示
	public static Map<DecodeHintType, Object> defaultDecodeHints = new EnumMap<>(DecodeHintType.class);
	// 默认编码提示
	public static Map<EncodeHintType, Object> defaultEncodeHints = new EnumMap<>(EncodeHintType.class);

	static {
		// 解码只支持 QR 码格式
		List<BarcodeFormat> tempFormats = new ArrayList<>();
		// The possible-formats hint takes a collection, so the single format is put in a list.
		tempFormats.add(BarcodeFormat.QR_CODE);
		defaultDecodeHints.put(DecodeHintType.POSSIBLE_FORMATS, tempFormats);
		// 编码使用 L 级纠错
		defaultEncodeHints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);
	}

	/**
	 * 获取默认解码配置
	 */
	public static Map<DecodeHintType, Object> getDefaultDecodeHints() {
		return defaultDecodeHints;
	}

	/**
	 * 获取默认编码配置
	 */
	public static Map<EncodeHintType, Object> getDefaultEncodeHints() {
		return defaultEncodeHints;
	}

	/**
	 * 构建解码配置：只支持 QR 码，字符集为空时用 UTF-8
	 */
	public static Map<DecodeHintType, Object> buildDecodeHints(String characterSet) {
		// A new map on each call leaves the shared defaults untouched.
		Map<DecodeHintType, Object> tmpDecodeHintMap = new EnumMap<>(DecodeHintType.class);
		List<BarcodeFormat> formatList = new ArrayList<BarcodeFormat>();
		formatList.add(BarcodeFormat.QR_CODE);
		tmpDecodeHintMap.put(DecodeHintType.POSSIBLE_FORMATS, formatList);

		// 字符集为空时使用 UTF-8
		final String originalCharacterSet = (TextUtils.isEmpty(characterSet) ? "UTF-8" : characterSet);
		tmpDecodeHintMap.put(DecodeHintType.CHARACTER_SET, originalCharacterSet);

		return tmpDecodeHintMap;
	}

	/**
	 * 构建编码配置
	 * 参数说明：
	 *   - errorCorrectionLevel: 纠错级别，非 null 则添加
	 *   - qr_version: 二维码版本，在 1~40 之间才添加
	 *   - characterSet: 字符集，非空则添加
	 */
	public static Map<EncodeHintType, Object> buildEncodeHints(ErrorCorrectionLevel errorCorrectionLevel,
	                                           Integer qr_version,
	                                           String characterSet) {
		Map<EncodeHintType, Object> tmpEncodeHintMap = new EnumMap<>(EncodeHintType.class);
		// Each hint is added only when its argument qualifies, so buildEncodeHints(null, 0, null)
		// returns an empty map.
		if (errorCorrectionLevel != null) {
			tmpEncodeHintMap.put(EncodeHintType.ERROR_CORRECTION, errorCorrectionLevel);
		}
		// QR codes define versions 1 to 40. A value outside that range, such as 0, leaves
		// QR_VERSION out of the map.
		if (qr_version >= 1 && qr_version <= 40) {
			tmpEncodeHintMap.put(EncodeHintType.QR_VERSION, qr_version);
		}
		if (!TextUtils.isEmpty(characterSet)) {
			tmpEncodeHintMap.put(EncodeHintType.CHARACTER_SET, characterSet);
		}

		return tmpEncodeHintMap;
	}
}

/*
 * Averages the red channel of a YUV420SP frame: the private helper converts each pixel to RGB with
 * integer arithmetic and sums the red bytes, and the public method divides that sum by width times
 * height.
 */
package com.jalvitor.bowlhealth.view;

public abstract class ImageProcessing
{
	// 解码YUV420SP格式图像数据，返回所有像素红色分量之和
	private static int decodeYUV420SPtoRedSum(final byte[] yuv420sp, final int width, final int height)
	{
		if (yuv420sp == null)
			return 0;

		int redSum = 0, r1, g1, b1;
		final int frameSize = width * height;

		for (int j = 0, yp = 0; j < height; j++) {
			// The interleaved V,U plane starts after the frameSize luma bytes, with one chroma row
			// for every two luma rows, so rows j and j+1 read the same chroma row.
			int uvp = frameSize + (j >> 1) * width;
			int y1, v = 0, u = 0;
			for (int i = 0; i < width; i++, yp++) {
				y1 = (yuv420sp[yp] & 0xff) - 16;
				if (y1 < 0)
					y1 = 0;
				// Each V,U pair is shared by two side-by-side pixels, so it is read only on even
				// columns.
				if ((i & 1) == 0) {
					v = (yuv420sp[uvp++] & 0xff) - 128;
					u = (yuv420sp[uvp++] & 0xff) - 128;
				}

				// 定点数方式的YUV转RGB
				y1 = 1192 * y1;
				r1 = y1 + 1634 * v;
				g1 = y1 - 833 * v - 400 * u;
				b1 = y1 + 2066 * u;
				// 限制在0~262143之间
				r1 = r1 < 0 ? 0 : ((r1 > 262143) ? 262143 : r1);
				g1 = g1 < 0 ? 0 : ((g1 > 262143) ? 262143 : g1);
				b1 = b1 < 0 ? 0 : ((b1 > 262143) ? 262143 : b1);

				// 组合成ARGB像素后取出红色分量
				final int pixel = 0xff000000 | ((r1 << 6) & 0xff0000) | ((g1 >> 2) & 0xff00) | ((b1 >> 10) & 0xff);
				redSum += (pixel >> 16) & 0xff;
			}
		}
		return redSum;
	}

	public static int decodeYUV420SPtoRedAvg(final byte[] yuv420sp, final int width, final int height)
	{
		if (yuv420sp == null)
			return 0;
		return decodeYUV420SPtoRedSum(yuv420sp, width, height) / (width * height);
	}
}

package com.dravetra.games.batchu.view.ext;

/**
 * Cung cấp các góc để hiện các chữ cái trong một hàng
 */
public interface IDegreeProvider {
	/**
	 * 
	 * @param childCount
	 *            số view con trong một hàng
	 * @param zoom
	 *            tỉ lệ phóng to
	 * @return danh sách các góc từ trái sang phải
	 */
	float[] getDegrees(int childCount, float zoom);
}

package com.selbelor.shrigurugranthsahibji.ui.japuji;

import com.selbelor.shrigurugranthsahibji.ui.videos.VideoViewModel;

/**
 * The page's view model: the same text holder as the videos page's.
 */
public class SggsJapuJiFragmentModel extends VideoViewModel {
}

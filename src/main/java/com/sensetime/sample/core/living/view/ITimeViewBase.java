/*
 * Contract for a time progress bar: progress, maximum time, show/hide.
 */
package com.sensetime.sample.core.living.view;

/**
 * @描述 通用的时间进度条接口
 */
public interface ITimeViewBase {
  void setProgress(float f);

  long getMaxTime();

  void show();

  void hide();
}

package lorriren.model.library;

/**
 * State of recognition work, kept in LibState and printed there as its recognizing field.
 */
public enum RecognizeState {
  IDLE, // 空闲
  WAIT_NETWORK, // 等待网络
  WAIT_WIFI, // 等待wifi
  WORKING // 工作中
}

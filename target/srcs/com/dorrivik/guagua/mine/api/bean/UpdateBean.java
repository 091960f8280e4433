package com.dorrivik.guagua.mine.api.bean;

import java.io.Serializable;

/**
 * Both flags are primitives, so an unset instance reports no new version and no forced update. All
 * strings stay null until set.
 */
public class UpdateBean implements Serializable {
  private boolean force;
  private boolean hasNew;
  private String currentVersion;
  private String downloadUrl;
  private String latestVersion;
  private String packageMd5;
  private String updateDetail;

  public boolean isForce() {
    return force;
  }

  public void setForce(boolean force) {
    this.force = force;
  }

  public boolean isHasNew() {
    return hasNew;
  }

  public void setHasNew(boolean hasNew) {
    this.hasNew = hasNew;
  }

  public String getCurrentVersion() {
    return currentVersion;
  }

  public void setCurrentVersion(String currentVersion) {
    this.currentVersion = currentVersion;
  }

  public String getDownloadUrl() {
    return downloadUrl;
  }

  public void setDownloadUrl(String downloadUrl) {
    this.downloadUrl = downloadUrl;
  }

  public String getLatestVersion() {
    return latestVersion;
  }

  public void setLatestVersion(String latestVersion) {
    this.latestVersion = latestVersion;
  }

  /**
   * Held as a plain string; this class does not compare it with any downloaded file.
   */
  public String getPackageMd5() {
    return packageMd5;
  }

  public void setPackageMd5(String packageMd5) {
    this.packageMd5 = packageMd5;
  }

  public String getUpdateDetail() {
    return updateDetail;
  }

  public void setUpdateDetail(String updateDetail) {
    this.updateDetail = updateDetail;
  }
}

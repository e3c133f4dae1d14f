/*
 * Holds one display row built by PackageInfoManager: its text, an item type, the optional mode
 * flag (1 on main-package rows), an icon resource id, an indent level and a bold flag. Shorter
 * constructors set optional to 0 and bold to false, and an unset indentSize is 0. Text and item
 * type cannot be changed after construction.
 */
package com.zaltefen.mimo.eservice.network.promotion.model;

public class PackageInfoPair {

  private String text;
  private int itemType;
  private int optional;
  /**
   * Stays 0 until setDrawableId is called, which PackageInfoManager does only on package-name and
   * total-remaining title rows.
   */
  private int drawableId;
  private int indentSize;
  private boolean bold;

  public PackageInfoPair(String text, int itemType) {
    this.text = text;
    this.itemType = itemType;
    this.optional = 0;
    this.bold = false;
  }

  public PackageInfoPair(String text, int itemType, int optional) {
    this.text = text;
    this.itemType = itemType;
    this.optional = optional;
    this.bold = false;
  }

  public PackageInfoPair(String text, int itemType, int optional, int indentSize) {
    this.text = text;
    this.itemType = itemType;
    this.optional = optional;
    this.indentSize = indentSize;
    this.bold = false;
  }

  public PackageInfoPair(String text, int itemType, int optional, int indentSize, boolean bold) {
    this.text = text;
    this.itemType = itemType;
    this.optional = optional;
    this.indentSize = indentSize;
    this.bold = bold;
  }

  public void setDrawableId(int drawableId) {
    this.drawableId = drawableId;
  }

  public int getDrawableId() {
    return drawableId;
  }

  public String getText() {
    return text;
  }

  public int getItemType() {
    return itemType;
  }

  public int getOptional() {
    return optional;
  }

  public void setOptional(int optional) {
    this.optional = optional;
  }

  public int getIndentSize() {
    return indentSize;
  }

  public void setIndentSize(int indentSize) {
    this.indentSize = indentSize;
  }

  public boolean isBold() {
    return bold;
  }

  public void setBold(boolean bold) {
    this.bold = bold;
  }

}

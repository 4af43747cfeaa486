package com.prirara.tribe.android.data.model;

public class UploadedImage {
}

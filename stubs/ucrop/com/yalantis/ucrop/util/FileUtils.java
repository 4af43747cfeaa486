/*
 * Stand-in for uCrop's file helper (the uCrop library is not served by any registry here): the
 * one member the app calls, a plain file copy.
 */
package com.yalantis.ucrop.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class FileUtils {

  public static void copyFile(String pathFrom, String pathTo) throws IOException {
    if (!pathFrom.equalsIgnoreCase(pathTo)) {
      File to = new File(pathTo);
      to.getParentFile().mkdirs();
      Files.copy(new File(pathFrom).toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
  }
}

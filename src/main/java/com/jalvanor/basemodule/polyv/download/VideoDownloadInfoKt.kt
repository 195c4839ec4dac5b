/*
 * Declares the table name shared by the download entity and queries.
 */
@file:JvmName("VideoDownloadInfoKt")

package com.jalvanor.basemodule.polyv.download

const val TABLE_NAME: String = "download_video"

/*
 * Resolves user-facing strings. A non-blank override from ErrorLogger's settings store wins over a
 * default value or a localized resource. The class also locates a metadata table inside a
 * memory-mapped binary buffer. get and resolve are plain aliases of getStringOrDefault.
 */
package app.util;

import android.content.Context;

import app.common.ErrorLogger;
import app.metadata.MetadataTable;
import app.overrides.OverrideStore;
import app.settings.AgentSettings;
import app.wrapper.StringKey;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.util.HashMap;

public abstract class LocalizedStrings {
   /**
    * Falls back to defaultValue when no settings exist, when the store has no entry for key, or
    * when the override is blank after trimming.
    */
   public static String getStringOrDefault(StringKey key, String defaultValue) {
      AgentSettings config = ErrorLogger.getInstance().settings;
      if (config == null) {
         return defaultValue;
      } else {
         String overridden = (String)((HashMap)((OverrideStore)config.store).values).get(key);
         if (overridden != null && !overridden.trim().equals("")) {
            return overridden;
         }

         return defaultValue;
      }
   }

   /**
    * Applies the same override check, then loads resId for the context's locale through
    * StringResolver; a null context yields an empty string.
    */
   public static String getStringOrResource(Context context, StringKey key, int resId) {
      AgentSettings config = ErrorLogger.getInstance().settings;
      if (config != null) {
         String overridden = (String)((HashMap)((OverrideStore)config.store).values).get(key);
         if (overridden != null && !overridden.trim().isEmpty()) {
            return overridden;
         }
      }
      if (context == null) {
         return "";
      }

      return StringResolver.getLocalizedString(ThemeUtils.getLocale(context), resId, context, null);
   }

   /**
    * Reads a big-endian table directory from a duplicate of input, so the caller's buffer position
    * and byte order stay untouched. Each directory record is 16 bytes: tag, checksum, unsigned
    * offset and length. The matching record's offset leads to a list of 12-byte entries, and a
    * matching entry's payload fills the MetadataTable. More than 100 records or no match raises
    * IOException.
    */
   public static MetadataTable readMetadata(MappedByteBuffer input) throws IOException {
      ByteBuffer buffer = input.duplicate();
      buffer.order(ByteOrder.BIG_ENDIAN);
      // Skip header
      ((Buffer)buffer).position(buffer.position() + 4);
      // Unsigned 16-bit count, rejected above 100 before any record is walked.
      int tableCount = buffer.getShort() & 0xFFFF;
      if (tableCount > 100) throw new IOException("Cannot read metadata.");

      ((Buffer)buffer).position(buffer.position() + 6);
      long metaOffset = -1;
      for (int i = 0; i < tableCount; i++) {
         int tag = buffer.getInt();
         ((Buffer)buffer).position(buffer.position() + 4); // skip checksum
         long offset = buffer.getInt() & 0xFFFFFFFFL;
         ((Buffer)buffer).position(buffer.position() + 4); // skip length
         // 'meta' table tag
         if (1835365473 == tag) {
            metaOffset = offset;
            break;
         }
      }
      if (metaOffset == -1L) throw new IOException("Cannot read metadata.");

      ((Buffer)buffer).position(buffer.position() + (int)(metaOffset - buffer.position()));
      ((Buffer)buffer).position(buffer.position() + 12); // skip to flag count
      // Position is now metaOffset + 12; the flag count is read as an unsigned 32-bit value.
      long flagCount = buffer.getInt() & 0xFFFFFFFFL;
      for (int j = 0; j < flagCount; j++) {
        int flag = buffer.getInt();
        long flagOffset = buffer.getInt() & 0xFFFFFFFFL;
        // Length field, read only to advance past it.
        buffer.getInt();
        // 'Emji' or 'emji' tag
        if (1164798569 == flag || 1701669481 == flag) {
          ((Buffer)buffer).position((int)(metaOffset + flagOffset));
          MetadataTable table = new MetadataTable();
          // The payload is little-endian: it starts with a root offset relative to its own
          // position, the root starts with a signed offset back to its vtable, and the vtable's
          // first short gives its size.
          buffer.order(ByteOrder.LITTLE_ENDIAN);
          int rootOffset = buffer.getInt(buffer.position());
          int position = buffer.position() + rootOffset;
          table.buffer = buffer;
          table.position = position;
          int vtableStart = table.vtableStart = position - buffer.getInt(position);
          table.vtableSize = ((ByteBuffer)table.buffer).getShort(vtableStart);
          return table;
        }
      }
      // Reached when no entry in the list matched.
      throw new IOException("Cannot read metadata.");
   }

   public static String get(StringKey key, String defaultValue) {
      return getStringOrDefault(key, defaultValue);
   }

   public static String resolve(StringKey key, String defaultValue) {
      return getStringOrDefault(key, defaultValue);
   }
}

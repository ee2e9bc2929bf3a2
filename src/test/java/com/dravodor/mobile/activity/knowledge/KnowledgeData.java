/*
 * Shared fixture for the knowledge tests: load signs in and seeds category 81, article 811 in it
 * and the article's text block, and position finds where that category landed in a loaded list.
 */
package com.dravodor.mobile.activity.knowledge;

import com.dravodor.mobile.AppHost;

/** An operator's knowledge category (cid 81), one article in it (kid 811) and the article's text block. */
public final class KnowledgeData {
    private KnowledgeData() {
    }

    public static void load() throws Exception {
        AppHost.signIn();
        AppHost.install().load("{\"records\": {\"knowledgeCate\": [{\"cid\": 81, \"name\": \"Grooming\"}],"
                + " \"knowledge\": [{\"kid\": 811, \"cate_id\": 81, \"title\": \"Brushing\","
                + " \"detail_list\": [{\"did\": 1, \"type\": 1, \"content\": \"Brush weekly\"}]}]}}");
    }

    /** Position of category 81 in a loaded list of categories. */
    public static int position(java.util.List<com.dravodor.mobile.bean.KnowledgeCategory> cates) {
        // Scans from 0 until cid 81 matches; with no match, get goes past the end and throws
        // IndexOutOfBoundsException, failing the test.
        int i = 0;
        while (cates.get(i).getCid() != 81) i++;
        return i;
    }
}

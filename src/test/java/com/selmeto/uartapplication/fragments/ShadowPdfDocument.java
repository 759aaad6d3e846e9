/*
 * Robolectric shadow that records the canvas of each page as it starts and gives out dummy native
 * handles. At writeTo it builds a minimal PDF from the finished pages: a catalog, a page tree, and
 * for each page a page object followed by a content stream. The i-th recorded canvas is paired
 * with the i-th entry of getPages(), so the shadowed startPage must see every page in the order it
 * is finished. Objects are built as strings first, because byte offsets for the cross-reference
 * table are only known once they are written.
 */
package com.selmeto.uartapplication.fragments;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the platform's native PDF writer behind android.graphics.pdf.PdfDocument, which
 * Robolectric lacks: the finished pages are written as a plain PDF, each of its size, with what was
 * drawn on its canvas as described by Robolectric (one line a drawing, such as "... at (x,y)" for
 * a bitmap) in comments of its content stream.
 */
@Implements(PdfDocument.class)
public class ShadowPdfDocument {

    // Each page's canvas needs a handle of its own.
    private static long canvases;

    @RealObject
    private PdfDocument document;
    /**
     * One canvas per startPage call, in call order; nativeWriteTo reads this list by page index.
     */
    private final List<Canvas> pageCanvases = new ArrayList<>();

    @ForType(PdfDocument.class)
    interface PdfDocumentReflector {
        @Direct
        PdfDocument.Page startPage(PdfDocument.PageInfo pageInfo);
    }

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo pageInfo) {
        // The real method creates the Page and its canvas, and its native call is served by
        // nativeStartPage below; the canvas is kept so writeTo can read back what was drawn on it.
        PdfDocument.Page page = reflector(PdfDocumentReflector.class, document).startPage(pageInfo);
        pageCanvases.add(page.getCanvas());
        return page;
    }

    @Implementation
    protected long nativeCreateDocument() {
        // None of the shadowed native methods reads the document handle, so any fixed value works.
        return 1;
    }

    @Implementation
    protected static long nativeStartPage(long document, int width, int height, int left, int top, int right, int bottom) {
        // The pre-increment hands out 1, 2, 3, …, so no handle is 0 and no two canvases share one;
        // the counter is static and is never reset between documents.
        return ++canvases;
    }

    /**
     * Nothing native is held, so finishing and closing have nothing to do.
     */
    @Implementation
    protected void nativeFinishPage(long document) {
    }

    @Implementation
    protected void nativeClose(long document) {
    }

    @Implementation
    protected void nativeWriteTo(long nativeDocument, OutputStream out, byte[] chunk) throws IOException {
        List<PdfDocument.PageInfo> pages = document.getPages();
        List<String> objects = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        // Object n is stored at index n - 1, so the catalog is object 1 and refers to the page
        // tree as object 2.
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add(null);
        for (int i = 0; i < pages.size(); i++) {
            // Each line of the description gets a "% " prefix, which makes it a PDF comment, so
            // "a\nb" becomes "% a\n% b\n".
            String drawn = "% " + ((ShadowLegacyCanvas) Shadow.extract(pageCanvases.get(i))).getDescription().replace("\n", "\n% ") + "\n";
            // A page takes the next free number. For the first page the list holds 2 objects, so
            // the page is 3 and its content stream, added just after it, is 3 + 1 = 4.
            kids.append(objects.size() + 1).append(" 0 R ");
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + pages.get(i).getPageWidth() + " "
                    + pages.get(i).getPageHeight() + "] /Contents " + (objects.size() + 2) + " 0 R >>");
            // /Length is counted in chars, and write() emits one ASCII byte per char.
            objects.add("<< /Length " + drawn.length() + " >>\nstream\n" + drawn + "endstream");
        }
        objects.set(1, "<< /Type /Pages /Kids [" + kids + "] /Count " + pages.size() + " >>");
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        write(pdf, "%PDF-1.4\n");
        for (int i = 0; i < objects.size(); i++) {
            // The byte position where each object starts, which is needed for its xref entry.
            offsets.add(pdf.size());
            write(pdf, (i + 1) + " 0 obj\n" + objects.get(i) + "\nendobj\n");
        }
        int xref = pdf.size();
        // Entry 0 is the head of the free list, so the table has one more entry than there are
        // objects.
        write(pdf, "xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        for (int offset : offsets) {
            // Each entry is 20 bytes: a ten-digit offset, a generation number, "n", then space and
            // newline.
            write(pdf, String.format("%010d 00000 n \n", offset));
        }
        write(pdf, "trailer\n<< /Size " + (objects.size() + 1) + " /Root 1 0 R >>\nstartxref\n" + xref + "\n%%EOF\n");
        // Everything is buffered first so that the offsets are known; the buffer is then copied to
        // out in one go.
        pdf.writeTo(out);
    }

    private static void write(ByteArrayOutputStream out, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.US_ASCII);
        out.write(bytes, 0, bytes.length);
    }
}

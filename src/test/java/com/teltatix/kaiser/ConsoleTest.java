/*
 * Runs a whole game from a script fed to standard input and captures standard output. The script
 * gives one unknown command and one unknown item, and each must print a ? line; it then uses the
 * thread disc and asks for status.
 */
package com.teltatix.kaiser;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;

class ConsoleTest {

    @Test
    void aScriptOnStandardInputMakesAThreadEsper() throws Exception {
        String script = "frobnicate\ngive kaiser:nosuch\ngive kaiser:threaddisc\nuse\ntick 2\nstatus\nquit\n";
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        InputStream in = System.in;
        PrintStream out = System.out;
        try {
            System.setIn(new ByteArrayInputStream(script.getBytes(StandardCharsets.UTF_8)));
            System.setOut(new PrintStream(printed, true, "UTF-8"));
            Main.main(new String[0]);
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
        String text = printed.toString("UTF-8");
        assertTrue(text.contains("? unknown command frobnicate") && text.contains("? unknown item kaiser:nosuch"), text);
        // [^\r\n]* keeps both ids on the one status line, with esp/root before esp/thread.
        assertTrue(text.matches("(?s).*advancements done: [^\r\n]*kaiser:esp/root[^\r\n]*kaiser:esp/thread.*"), text);
    }
}

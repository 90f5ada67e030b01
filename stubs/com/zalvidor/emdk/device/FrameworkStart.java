// Stand-in for the device framework's part, the start: it hosts the service under Robolectric
// with the device stand-ins and sends it each payload file, printing the answers and the device's
// state. Run: mvn -q test -Dtest=FrameworkStart -Dpayload=a.xml,b.xml -Dpackages=p.one,p.two
// [-Dcaller=another.package]
package com.zalvidor.emdk.device;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FrameworkStart
{
    @Test
    public void start() throws Exception
    {
        Device device = new Device();
        for (String packageName : System.getProperty("packages", "").split(","))
            if (!packageName.isEmpty())
                device.install(packageName.trim());
        device.callAs(System.getProperty("caller", Device.FRAMEWORK));
        device.start();
        for (String file : System.getProperty("payload", "").split(","))
        {
            if (file.isEmpty())
                continue;
            System.out.println("<< " + file);
            System.out.println(">> " + device.send(new String(Files.readAllBytes(Paths.get(file)),
                    StandardCharsets.UTF_8), null));
        }
        System.out.println(device.state());
        device.stop();
    }
}
